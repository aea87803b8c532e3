/*
 * Supplies a SubscriptionSupportFragment with ten dependencies through field injection. The
 * constructor and create only capture one provider per dependency; the actual objects are obtained
 * later, when injectMembers calls get on each provider once for the fragment being injected. The
 * values are routed to static setters by declaring class: one to the DaggerFragment injector, five
 * to BaseFragment_MembersInjector and four to BaseSupportFragment_MembersInjector. Apart from its
 * target type, the wiring matches LegacySupportFragment_MembersInjector.
 */
package com.symetia.android.myt.support;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;
import com.symetia.android.myt.util.BottomNavigationViewHelper;
import com.symetia.android.myt.util.EnvironmentManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionSupportFragment_MembersInjector implements MembersInjector<SubscriptionSupportFragment> {
  /**
   * Each field keeps a provider, not a value, so nothing is resolved until a fragment is injected.
   * That lets one injector serve many fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BottomNavigationViewHelper> bottomNavHelperProvider;

  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Parameter order mirrors the order used in injectMembers. Because each provider type differs, a
   * misplaced argument is a compile error rather than a silent swap.
   */
  public SubscriptionSupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.bottomNavHelperProvider = bottomNavHelperProvider;
    this.evdeDexProvider = evdeDexProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  /**
   * Only forwards to the constructor with the same arguments, exposing the result as
   * MembersInjector.
   */
  public static MembersInjector<SubscriptionSupportFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SubscriptionSupportFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider, bottomNavHelperProvider, evdeDexProvider, environmentManagerProvider);
  }

  @Override
  public final void injectMembers(SubscriptionSupportFragment instance) {
    // Assignments go superclass first, then BaseFragment fields, then BaseSupportFragment fields.
    // A provider that throws stops the sequence, and the remaining fields are left unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // The last four fields are set through BaseSupportFragment_MembersInjector in this package, so
    // no import is needed.
    BaseSupportFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSupportFragment_MembersInjector.injectBottomNavHelper(instance, bottomNavHelperProvider.get());
    BaseSupportFragment_MembersInjector.injectEvdeDex(instance, evdeDexProvider.get());
    BaseSupportFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
  }
}
