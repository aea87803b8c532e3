/*
 * Fills the six injectable fields of a BaseFragment. These are the child fragment injector
 * declared by the Dagger support fragment base, plus the account manager, ViewModel factory, app,
 * tracker and Omniture helper that BaseFragment adds. The constructor stores one Provider per
 * field, and injectMembers asks each for a value and passes it to a static setter. The injectors
 * for BaseTabFragment and SupportUnAuthFragment call these five public static setters directly on
 * their own instances. Renaming or retyping one of them therefore breaks those classes too.
 */
package com.symetia.android.myt.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Typed by the IMySymetiaApp interface, so the fragment receives whatever the graph binds to
   * that interface.
   */
  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public BaseFragment_MembersInjector(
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

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new BaseFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The base class's field is set first through the library setter, then the five BaseFragment
    // fields in a fixed order; each provider is called once per injection.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectUserAccountManager(instance, userAccountManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApp(instance, appProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
    injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }

  /**
   * Takes a BaseFragment, so any subclass instance can be passed; the field must stay visible to
   * this package.
   */
  public static void injectUserAccountManager(BaseFragment instance,
      UserAccountManager userAccountManager) {
    instance.userAccountManager = userAccountManager;
  }

  public static void injectViewModelFactory(BaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApp(BaseFragment instance, IMySymetiaApp app) {
    instance.app = app;
  }

  public static void injectAppTracker(BaseFragment instance, AppTracker appTracker) {
    instance.appTracker = appTracker;
  }

  public static void injectOmnitureHelper(BaseFragment instance,
      OmnitureHelper omnitureHelper) {
    instance.omnitureHelper = omnitureHelper;
  }
}
