/*
 * Fills a BillsFragment's injected members from six providers captured at construction. A caller
 * builds the injector through create or the constructor, then calls injectMembers on each fragment
 * instance. Every call draws a value from each provider again, so the provider decides whether
 * fragments share an instance. The child fragment injector is written through the DaggerFragment
 * helper and the other five values through the BaseFragment helpers, following the fragment's
 * class hierarchy.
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

public final class BillsFragment_MembersInjector implements MembersInjector<BillsFragment> {
  /**
   * Providers rather than values are kept so the injector can serve many fragments, each getting
   * whatever the provider yields at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public BillsFragment_MembersInjector(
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
   * Static entry point that only forwards the same six providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<BillsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new BillsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Writes the DaggerFragment field before the BaseFragment ones; if any provider throws, the
   * fields set before it stay set and the rest stay unset.
   */
  @Override
  public void injectMembers(BillsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
