/*
 * Injects a payment settings fragment with the same six dependencies, in the same order, as the
 * payment history and update payment method injectors. The constructor only stores the providers,
 * and no value is fetched until injectMembers runs. At that point one value per provider goes to
 * the Dagger fragment helper or to the base fragment helpers, which set the fields on the
 * fragment's base classes.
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

public final class PaymentSettingsFragment_MembersInjector implements MembersInjector<PaymentSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  public PaymentSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    // Stores the providers without calling them, so construction does nothing beyond holding
    // references.
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
  }

  /**
   * Same as the constructor, offered as a static method so callers need not use new.
   */
  public static MembersInjector<PaymentSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<IMySymetiaApp> appProvider,
      Provider<AppTracker> appTrackerProvider, Provider<OmnitureHelper> omnitureHelperProvider) {
    return new PaymentSettingsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider);
  }

  /**
   * Reads each provider once per call, so injecting two fragments asks every provider twice. The
   * child fragment injector goes in before the user account manager, view model factory, app, app
   * tracker and Omniture helper. Calling this again on the same fragment replaces the fields with
   * fresh provider results.
   */
  @Override
  public final void injectMembers(PaymentSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
  }
}
