/*
 * Sets the injectable members of a BillingAccountsPageFragment from six providers that are held
 * from construction onward. A caller gets the injector through create or the constructor and then
 * calls injectMembers once for each fragment instance. Each call asks every provider for a value
 * and hands it to a static setter kept with DaggerFragment or BaseFragment, so all of the
 * fragment's inherited fields are set in one pass.
 */
package com.symetia.android.myt.bills.billdetails;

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

public final class BillingAccountsPageFragment_MembersInjector
    implements MembersInjector<BillingAccountsPageFragment> {
  /**
   * Supplies the injector the fragment uses for its own child fragments. The other five providers
   * feed fields set through the BaseFragment setters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Keeps the providers exactly as passed, with no null check. A null provider only shows up as a
   * NullPointerException when injectMembers first calls get on it.
   */
  public BillingAccountsPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  /**
   * Static entry point that takes the same arguments as the constructor and has the same effect.
   */
  public static MembersInjector<BillingAccountsPageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new BillingAccountsPageFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Calls get on every provider each time it runs, so whether two fragments share an instance
   * depends on how each provider is bound, not on this class. Values are fetched and set one at a
   * time. If a provider throws, the fields before it stay set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(BillingAccountsPageFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
