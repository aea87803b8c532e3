/*
 * Injects dependencies into a FindUsFragment, using the same six-provider set as the
 * FindUsBaseFragment injector. The six Providers are captured at construction and consulted only
 * inside injectMembers. That method hands the child fragment injector to DaggerFragment's setter
 * and the remaining five values to BaseFragment's setters. This injector calls no setter specific
 * to FindUsFragment.
 */
package com.symetia.android.myt.support.findus;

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

public final class FindUsFragment_MembersInjector implements MembersInjector<FindUsFragment> {
  /**
   * Stored unresolved; get is called on it once per injectMembers call, not when the injector is
   * built.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Keeps the providers exactly as passed and checks none for null, so a missing one only shows up
   * when injectMembers calls get on it.
   */
  public FindUsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<FindUsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new FindUsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * DaggerFragment's setter runs first, then BaseFragment's five. If one provider throws, the
   * fields set before it remain and the rest are left untouched; a repeat call overwrites all six.
   */
  @Override
  public final void injectMembers(FindUsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, this.userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, this.appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
  }
}
