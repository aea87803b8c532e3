/*
 * Sets eight dependencies on an EvdeDexOnBoardingFragment after it has been constructed. Six live
 * in superclasses and are written through DaggerFragment_MembersInjector and
 * BaseFragment_MembersInjector; notificationHandler and sharedPreferences are written by the
 * static methods here. No provider is called until injectMembers runs, and then each is asked
 * once. Whether two fragments share an instance is therefore decided by the provider, not by this
 * class. The constructor, create and injectMembers all take the providers in the same fixed order.
 */
package com.symetia.android.myt.evdedex;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.notify.NotificationHandler;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of EvdeDexOnBoardingFragment, including the ones it inherits, using one
 * provider per field.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvdeDexOnBoardingFragment_MembersInjector implements MembersInjector<EvdeDexOnBoardingFragment> {
  // Supplies the injector the DaggerFragment layer uses for child fragments; it is the first one
  // read in injectMembers.
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EvdeDexOnBoardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Returns the MembersInjector interface type and only stores the eight providers; none of them
  // is called until injectMembers.
  public static MembersInjector<EvdeDexOnBoardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EvdeDexOnBoardingFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, notificationHandlerProvider, sharedPreferencesProvider);
  }

  // Writes the DaggerFragment field first, then the five BaseFragment fields, then the two fields
  // declared on this fragment. Nothing here checks for null, so whatever a provider returns is
  // assigned as is.
  @Override
  public void injectMembers(EvdeDexOnBoardingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Assigns the field directly, so notificationHandler on EvdeDexOnBoardingFragment cannot be
  // private. Being static, this method can also be called on its own without the other seven
  // providers.
  public static void injectNotificationHandler(EvdeDexOnBoardingFragment instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  // Same direct write for sharedPreferences; it overwrites any value the fragment already holds.
  public static void injectSharedPreferences(EvdeDexOnBoardingFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
