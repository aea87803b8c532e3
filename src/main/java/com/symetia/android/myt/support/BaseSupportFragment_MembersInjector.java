/*
 * Fills the dependency fields of a BaseSupportFragment for Dagger. The injector holds one Provider
 * per field, and injectMembers resolves each provider once and assigns the values, working down
 * the class hierarchy: the child fragment injector through DaggerFragment's injector, five fields
 * through BaseFragment_MembersInjector, then four more through the static inject helpers below.
 * The helpers assign fields directly, so those fields cannot be private.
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

public final class BaseSupportFragment_MembersInjector implements MembersInjector<BaseSupportFragment> {

  /**
   * Providers are kept instead of values so every injectMembers call resolves its dependencies
   * again at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  /**
   * Supplies the ViewModelProvider.Factory that is handed to BaseFragment_MembersInjector rather
   * than to a helper of this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BottomNavigationViewHelper> bottomNavHelperProvider;

  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Only stores the ten providers; nothing is resolved until injectMembers runs.
   */
  public BaseSupportFragment_MembersInjector(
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
   * Takes the same ten providers in the same order and forwards them to the constructor, returning
   * the instance typed as MembersInjector.
   */
  public static MembersInjector<BaseSupportFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BottomNavigationViewHelper> bottomNavHelperProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new BaseSupportFragment_MembersInjector(childFragmentInjectorProvider,
        userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider,
        omnitureHelperProvider, preferencesProvider, bottomNavHelperProvider, evdeDexProvider,
        environmentManagerProvider);
  }

  @Override
  public void injectMembers(BaseSupportFragment instance) {
    // Fields higher in the hierarchy are set first through those classes' own injectors, so the
    // superclass assignments stay in one place and this class adds only its four.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
        childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance,
        userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    // The remaining four values use this class's static helpers.
    injectPreferences(instance, preferencesProvider.get());
    injectBottomNavHelper(instance, bottomNavHelperProvider.get());
    injectEvdeDex(instance, evdeDexProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }

  /**
   * Public and static so other injectors can set this field without building a
   * BaseSupportFragment_MembersInjector, the same way this class reuses
   * BaseFragment_MembersInjector. A null preferences value is stored as is.
   */
  public static void injectPreferences(BaseSupportFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Plain field assignment with no check; calling it again replaces the earlier helper.
   */
  public static void injectBottomNavHelper(BaseSupportFragment instance,
      BottomNavigationViewHelper bottomNavHelper) {
    instance.bottomNavHelper = bottomNavHelper;
  }

  /**
   * Same direct assignment; the evdeDex field must stay non-private.
   */
  public static void injectEvdeDex(BaseSupportFragment instance,
      EvdeDexMessagingManager evdeDex) {
    instance.evdeDex = evdeDex;
  }

  /**
   * Same direct assignment for the environment manager, the last field set by injectMembers.
   */
  public static void injectEnvironmentManager(BaseSupportFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }
}
