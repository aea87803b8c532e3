/*
 * Fills a BillHistoryFragment's inherited members from six providers supplied at construction.
 * Obtain an instance through create or the constructor, then call injectMembers for each fragment.
 * That call pulls one value from each provider and passes it to the matching static setter for
 * DaggerFragment or BaseFragment, so the fragment leaves the call with every one of these six
 * fields assigned.
 */
package com.symetia.android.myt.bills.billhistory;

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

public final class BillHistoryFragment_MembersInjector
    implements MembersInjector<BillHistoryFragment> {
  /**
   * Source of the child-fragment injector that the DaggerFragment setter assigns. The remaining
   * five providers go to the BaseFragment setters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Does not validate its arguments. A null provider is only detected as a NullPointerException
   * during a later injectMembers call.
   */
  public BillHistoryFragment_MembersInjector(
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
   * Static equivalent of the constructor, with identical parameters.
   */
  public static MembersInjector<BillHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider) {
    return new BillHistoryFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Asks each provider for a value on every call and never caches the results, so the providers'
   * own bindings decide whether instances are reused across fragments. The child-fragment injector
   * is assigned first, followed by the five BaseFragment members. An exception from any get stops
   * the sequence partway through.
   */
  @Override
  public void injectMembers(BillHistoryFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
