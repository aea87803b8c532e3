/*
 * Fills the injectable fields of a SupportUnAuthFragment from eight javax.inject Providers stored
 * by the constructor. injectMembers takes one value from each provider and passes it to a static
 * setter. It starts with the Dagger fragment base's child fragment injector, then the BaseFragment
 * fields, then the two fields set through LoginFragment_MembersInjector, and ends with this
 * class's own preferences field. Only injectPreferences is defined here; every other assignment
 * reuses setters from other injectors.
 */
package com.symetia.android.myt.login;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.symetia.android.myt.main.BaseFragment_MembersInjector;
import com.symetia.android.myt.main.IMySymetiaApp;
import com.symetia.android.myt.messaging.EvdeDexMessagingManager;
import com.symetia.android.myt.services.omniture.OmnitureHelper;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.tracking.AppTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SupportUnAuthFragment_MembersInjector implements MembersInjector<SupportUnAuthFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * One SharedPreferences provider feeds both the sharedPreferences setter and the preferences
   * field, so a single binding backs two fields.
   */
  private final Provider<SharedPreferences> preferencesAndSharedPreferencesProvider;

  private final Provider<EvdeDexMessagingManager> evdeDexProvider;

  public SupportUnAuthFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesAndSharedPreferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.preferencesAndSharedPreferencesProvider = preferencesAndSharedPreferencesProvider;
    this.evdeDexProvider = evdeDexProvider;
  }

  /**
   * Only wraps the constructor and returns the result as the MembersInjector interface; the
   * providers are stored, not called, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SupportUnAuthFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesAndSharedPreferencesProvider,
      Provider<EvdeDexMessagingManager> evdeDexProvider) {
    return new SupportUnAuthFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesAndSharedPreferencesProvider, evdeDexProvider);
  }

  @Override
  public void injectMembers(SupportUnAuthFragment instance) {
    // Each get() runs at injection time, once per field, in the order written; if a provider
    // throws, the fields below it stay unset.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, omnitureHelperProvider.get());
    LoginFragment_MembersInjector.injectSharedPreferences(instance, preferencesAndSharedPreferencesProvider.get());
    LoginFragment_MembersInjector.injectEvdeDex(instance, evdeDexProvider.get());
    // get() is called a second time here, so this field holds the same object as the
    // sharedPreferences field only when the binding returns the same object on each call.
    injectPreferences(instance, preferencesAndSharedPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so preferences must stay visible to this package; making it
   * private would stop this line from compiling.
   */
  public static void injectPreferences(SupportUnAuthFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
