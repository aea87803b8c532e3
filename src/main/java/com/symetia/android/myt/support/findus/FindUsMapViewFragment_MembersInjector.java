/*
 * Injects a FindUsMapViewFragment from seven Providers: the six shared with the other find-us
 * fragments plus one for SharedPreferences. The constructor or create saves the providers, and
 * they are queried only when injectMembers runs. That method sets the child fragment injector
 * through DaggerFragment's setter and five common dependencies through BaseFragment's setters. It
 * finally sets the preferences field through this class's own injectPreferences.
 */
package com.symetia.android.myt.support.findus;

import android.content.SharedPreferences;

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

public final class FindUsMapViewFragment_MembersInjector implements MembersInjector<FindUsMapViewFragment> {
  /**
   * Stored unresolved, so each injectMembers call queries it again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  /**
   * Supplies the SharedPreferences written to the fragment's preferences field, the only field
   * this injector sets directly.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * No provider is invoked during construction, so building the injector never triggers dependency
   * creation.
   */
  public FindUsMapViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appProvider = appProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.omnitureHelperProvider = omnitureHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a new injector as a MembersInjector, with the providers passed in the constructor's
   * order.
   */
  public static MembersInjector<FindUsMapViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new FindUsMapViewFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider);
  }

  /**
   * Preferences are set last, after all the base-class fields. A provider that throws partway
   * leaves the earlier fields assigned and the later ones, including preferences, unset; a repeat
   * call overwrites all seven.
   */
  @Override
  public final void injectMembers(FindUsMapViewFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, this.userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, this.appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
    injectPreferences(instance, this.preferencesProvider.get());
  }

  /**
   * Static so it can be called with no injector instance; it assigns the value as given, null
   * included.
   */
  public static void injectPreferences(FindUsMapViewFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
