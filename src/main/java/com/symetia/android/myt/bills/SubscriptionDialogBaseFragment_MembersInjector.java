/*
 * Injects the six members a SubscriptionDialogBaseFragment needs, reading each from a provider
 * saved in a final field. Callers obtain the injector from create or the constructor and run
 * injectMembers once per fragment. Because each run calls get on every provider, the providers
 * govern how values are shared across fragments. Despite the class name, injection goes through
 * the same DaggerFragment and BaseFragment helper methods as the bills fragments, not a
 * dialog-fragment helper.
 */
package com.symetia.android.myt.bills;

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

public final class SubscriptionDialogBaseFragment_MembersInjector implements MembersInjector<SubscriptionDialogBaseFragment> {
  /**
   * Final provider fields fix the injector's state after construction, so one instance can be
   * reused for any number of fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public SubscriptionDialogBaseFragment_MembersInjector(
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
   * Thin static wrapper over the constructor with an identical parameter list and order.
   */
  public static MembersInjector<SubscriptionDialogBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new SubscriptionDialogBaseFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * The DaggerFragment child injector is set first, then the five BaseFragment members in
   * constructor order; a provider that throws stops injection midway, leaving earlier fields
   * filled.
   */
  @Override
  public void injectMembers(SubscriptionDialogBaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
