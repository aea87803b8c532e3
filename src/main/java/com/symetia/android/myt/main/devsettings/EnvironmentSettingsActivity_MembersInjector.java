/*
 * Sets the injectable fields of an EnvironmentSettingsActivity through Dagger's MembersInjector
 * contract. Six providers are stored at construction. Each injectMembers call reads every provider
 * once and assigns the result: first the two fragment dispatchers, through the
 * DaggerAppCompatActivity injector, then the property helper, shared preferences, environment
 * manager and view-model factory, through the static setters below. Those setters assign
 * package-visible fields directly and do no checks, so whatever a provider returns, null included,
 * lands in the field unchanged.
 */
package com.symetia.android.myt.main.devsettings;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.di.ViewModelFactory;
import com.symetia.android.myt.util.EnvironmentManager;
import com.symetia.android.myt.util.PropertyUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EnvironmentSettingsActivity_MembersInjector implements MembersInjector<EnvironmentSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PropertyUtil> propertyUtilProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Every parameter has a distinct provider type, the two dispatcher providers included, since
   * their Fragment type arguments differ. A call with arguments out of order therefore fails to
   * compile instead of wiring the wrong value into a field.
   */
  public EnvironmentSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PropertyUtil> propertyUtilProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.propertyUtilProvider = propertyUtilProvider;
    this.preferencesProvider = preferencesProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EnvironmentSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PropertyUtil> propertyUtilProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EnvironmentSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, propertyUtilProvider, preferencesProvider, environmentManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The order is the two inherited dispatcher fields, then this class's four fields in declaration
   * order. Nothing here reads a field back, so the sequence only shows through side effects of a
   * provider's get or through a provider that throws partway.
   */
  @Override
  public void injectMembers(EnvironmentSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectPropertyUtil(instance, propertyUtilProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Like the other three setters, this one can be called alone by code that already holds the
   * value and wants no provider lookup.
   */
  public static void injectPropertyUtil(EnvironmentSettingsActivity instance,
      PropertyUtil propertyUtil) {
    instance.propertyUtil = propertyUtil;
  }

  public static void injectPreferences(EnvironmentSettingsActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEnvironmentManager(EnvironmentSettingsActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  /**
   * Takes the project's ViewModelFactory type, not the androidx ViewModelProvider.Factory that the
   * fragment injectors in this package pass on.
   */
  public static void injectViewModelFactory(EnvironmentSettingsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
