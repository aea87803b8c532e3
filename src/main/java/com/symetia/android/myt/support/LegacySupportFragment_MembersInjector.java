/*
 * Supplies a LegacySupportFragment with its ten dependencies by assigning fields. A provider for
 * each dependency is passed in once, through the constructor or the create factory, and kept in a
 * final field, but nothing is fetched at that point. When injectMembers runs, it calls get on
 * every provider and hands each result to a static setter owned by the class that declares the
 * field: the DaggerFragment injector for the child fragment injector, BaseFragment_MembersInjector
 * for the next five and BaseSupportFragment_MembersInjector for the last four. The injector holds
 * no state besides these providers, so one instance can inject any number of fragments.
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

public final class LegacySupportFragment_MembersInjector implements MembersInjector<LegacySupportFragment> {
  /**
   * Providers are stored instead of values so that each injectMembers call fetches objects at
   * injection time. Whether repeated get calls return the same object depends on how each binding
   * is provided, not on this class.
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
   * Takes the providers in the order injectMembers uses them. Every parameter has a distinct type,
   * so passing one in the wrong position fails to compile instead of mixing up dependencies.
   */
  public LegacySupportFragment_MembersInjector(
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
   * Forwards its arguments unchanged to the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LegacySupportFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new LegacySupportFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider, bottomNavHelperProvider, evdeDexProvider, environmentManagerProvider);
  }

  @Override
  public final void injectMembers(LegacySupportFragment instance) {
    // Fields are filled from the top of the hierarchy down. If any get call throws, the exception
    // leaves injectMembers and every field after that point stays unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // These four setters come from BaseSupportFragment_MembersInjector, which needs no import
    // because it sits in this same package.
    BaseSupportFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSupportFragment_MembersInjector.injectBottomNavHelper(instance, bottomNavHelperProvider.get());
    BaseSupportFragment_MembersInjector.injectEvdeDex(instance, evdeDexProvider.get());
    BaseSupportFragment_MembersInjector.injectEnvironmentManager(instance, environmentManagerProvider.get());
  }
}
