/*
 * Fills the fields of an update payment method fragment from six stored providers. A component
 * builds the injector through create or the constructor, then calls injectMembers for each
 * fragment instance. Each call fetches one value from every provider and forwards it to the shared
 * Dagger fragment and base fragment helper methods. Because those helpers write base class fields,
 * this fragment ends up with the same kinds of dependencies as the other two fragments injected in
 * this document.
 */
package com.symetia.android.myt.bills.paymentsettings;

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

public final class UpdatePaymentMethodFragment_MembersInjector implements MembersInjector<UpdatePaymentMethodFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Keeps only references; no provider is called until injectMembers runs.
   */
  public UpdatePaymentMethodFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<UpdatePaymentMethodFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    return new UpdatePaymentMethodFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Runs six steps: the Dagger child fragment injector first, then the user account manager, view
   * model factory, app, app tracker and Omniture helper on the base fragment. Every step calls get
   * anew, so repeating injection on the same fragment overwrites the fields with fresh provider
   * results.
   */
  @Override
  public final void injectMembers(UpdatePaymentMethodFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
