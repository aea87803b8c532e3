/*
 * Populates the injected members of a BillsPageFragment using six providers stored by the
 * constructor. After building it with create or new, a caller invokes injectMembers once per
 * fragment. Each invocation calls get on all six providers afresh, so sharing between fragments
 * follows each provider's own scope. The child fragment injector goes through the DaggerFragment
 * helper, and the user account manager, viewmodel factory, app, tracker and Omniture helper go
 * through the BaseFragment helpers.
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

public final class BillsPageFragment_MembersInjector implements MembersInjector<BillsPageFragment> {
  /**
   * Kept as providers so one injector can be reused across fragments without fixing values at
   * construction time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public BillsPageFragment_MembersInjector(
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
   * Same as the constructor; it passes the six providers through unchanged and in identical order.
   */
  public static MembersInjector<BillsPageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new BillsPageFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Order matters only on failure: the DaggerFragment field is written first, and a throwing
   * provider leaves later fields unassigned while earlier ones remain set.
   */
  @Override
  public void injectMembers(BillsPageFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
