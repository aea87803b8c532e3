/*
 * Fills the injectable fields of a CommunicationPreferencesFragment from six providers held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each fragment instance. Each injectMembers call runs get once on every provider
 * and passes the results to the static inject helpers of DaggerFragment and BaseFragment. The
 * class stores nothing but the provider references, so one injector can serve any number of
 * fragments.
 */
package com.symetia.android.myt.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CommunicationPreferencesFragment_MembersInjector implements MembersInjector<CommunicationPreferencesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public CommunicationPreferencesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    // Providers are stored without null checks. A null provider only shows up as a
    // NullPointerException when injectMembers later calls get on it.
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  public static MembersInjector<CommunicationPreferencesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    // Does the same as the constructor but returns the MembersInjector interface type, so callers
    // need not depend on this concrete class; arguments map to fields by position.
    return new CommunicationPreferencesFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  @Override
  public final void injectMembers(CommunicationPreferencesFragment instance) {
    // Fields are filled in a fixed order: first the child fragment injector, then the five
    // BaseFragment fields. Each get runs here, so any work a provider does happens at injection
    // time, not when the injector is built.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
