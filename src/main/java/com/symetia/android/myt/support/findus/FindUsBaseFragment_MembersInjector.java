/*
 * Populates the injectable fields of a FindUsBaseFragment from six Providers. The providers are
 * only stored when the injector is built, either directly or through create. They are read when
 * injectMembers runs, with one get call per provider per injection. The child fragment injector is
 * routed through DaggerFragment's setter, and the user account manager, view model factory, app,
 * tracker and OmnitureHelper go through BaseFragment's setters; no setter specific to
 * FindUsBaseFragment is called.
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

public final class FindUsBaseFragment_MembersInjector implements MembersInjector<FindUsBaseFragment> {
  /**
   * Every provider field is final and set once in the constructor, so one injector instance always
   * reads from the same providers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Only assigns the six fields; no provider is called yet, so building the injector creates no
   * dependency.
   */
  public FindUsBaseFragment_MembersInjector(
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
   * Builds a new injector from the given providers without calling any of them.
   */
  public static MembersInjector<FindUsBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new FindUsBaseFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Calling this again on the same fragment fetches from every provider anew and overwrites the
   * fields; a provider that throws stops the sequence with the earlier fields already assigned.
   */
  @Override
  public final void injectMembers(FindUsBaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, this.userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, this.appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
  }
}
