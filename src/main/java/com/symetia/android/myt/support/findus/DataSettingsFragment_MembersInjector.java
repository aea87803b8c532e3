/*
 * Fills the injectable fields of a DataSettingsFragment from seven Providers handed in at
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. That method asks each provider once and passes the result to the setter that
 * owns the field. The child fragment injector goes through DaggerFragment's setter, five shared
 * dependencies go through BaseFragment's setters, and the SharedPreferences goes through this
 * class's own injectPreferences.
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

public final class DataSettingsFragment_MembersInjector implements MembersInjector<DataSettingsFragment> {
  /**
   * Held unresolved so that each injectMembers call performs a fresh lookup; whether that yields a
   * new or a shared object depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IMySymetiaApp> appProvider;

  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<OmnitureHelper> omnitureHelperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataSettingsFragment_MembersInjector(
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
   * Static entry point equivalent to the constructor, returning the injector as the
   * MembersInjector interface type.
   */
  public static MembersInjector<DataSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IMySymetiaApp> appProvider, Provider<AppTracker> appTrackerProvider,
      Provider<OmnitureHelper> omnitureHelperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataSettingsFragment_MembersInjector(childFragmentInjectorProvider, userAccountManagerProvider, viewModelFactoryProvider, appProvider, appTrackerProvider, omnitureHelperProvider, preferencesProvider);
  }

  /**
   * Sets fields in a fixed order: the DaggerFragment field first, then the BaseFragment fields,
   * then preferences. If any provider throws, the fields already set keep their values and the
   * later ones stay unset.
   */
  @Override
  public final void injectMembers(DataSettingsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserAccountManager(instance, this.userAccountManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, this.appProvider.get());
    BaseFragment_MembersInjector.injectAppTracker(instance, this.appTrackerProvider.get());
    BaseFragment_MembersInjector.injectOmnitureHelper(instance, this.omnitureHelperProvider.get());
    injectPreferences(instance, this.preferencesProvider.get());
  }

  /**
   * Public and static so the preferences field can be set without an injector instance; the value
   * is stored as given, with no null check.
   */
  public static void injectPreferences(DataSettingsFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
