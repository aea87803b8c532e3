/*
 * Fills a ProfileFragment's injectable fields from seven providers kept since construction.
 * injectMembers first passes the child fragment injector and five base-class fields to the
 * DaggerFragment and BaseFragment static helpers. It then sets evdeDex through this class's own
 * injectEvdeDex, which other code can also call to set that field without a provider. Nothing but
 * the provider references is stored, so one injector can serve any number of fragments.
 */
package com.symetia.android.myt.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Injects ProfileFragment with the six base-class fields every profile fragment gets, plus a
 * EvdeDexMessagingManager that only this fragment declares.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Supplies the one field specific to ProfileFragment. It is the last parameter of both the
   * constructor and create, so callers must pass the providers in exactly this order.
   */
  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    // No argument is checked here; a null provider only fails when injectMembers calls get on it.
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.evdeDexProvider = evdeDexProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    // Static factory equivalent to the constructor, returning the MembersInjector interface type.
    return new ProfileFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, evdeDexProvider);
  }

  @Override
  public final void injectMembers(ProfileFragment instance) {
    // Base-class fields are set before the subclass field. Every get happens during this call, so
    // any provider work occurs at injection time rather than when the injector is built.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // Uses this class's own injectEvdeDex because evdeDex is declared on ProfileFragment, not on a
    // base class. Whatever get returns, including null, is written as is.
    injectEvdeDex(instance, evdeDexProvider.get());
  }

  /**
   * Writes the field directly, bypassing any provider. A null evdeDex is stored as it is, while
   * a null instance throws NullPointerException. The direct field access ties this class to
   * ProfileFragment's package.
   */
  public static void injectEvdeDex(ProfileFragment instance, EvdeDexMessagingManager evdeDex) {
    instance.evdeDex = evdeDex;
  }
}
