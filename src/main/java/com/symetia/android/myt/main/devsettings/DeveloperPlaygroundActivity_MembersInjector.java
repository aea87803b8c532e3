/*
 * Fills the injectable fields of a DeveloperPlaygroundActivity through Dagger's MembersInjector
 * contract. The constructor or create stores four providers, and injectMembers then takes one
 * value from each and assigns it. The two fragment dispatchers are set first, through the
 * DaggerAppCompatActivity injector. The shared preferences and CMS repository follow, through this
 * class's own static setters. Those setters write the activity's package-visible fields directly,
 * so other injection code that already holds the values can call them on their own.
 */
package com.symetia.android.myt.main.devsettings;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.symetia.android.myt.services.repository.cms.CmsRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DeveloperPlaygroundActivity_MembersInjector implements MembersInjector<DeveloperPlaygroundActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CmsRepository> cmsRepoProvider;

  public DeveloperPlaygroundActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CmsRepository> cmsRepoProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.cmsRepoProvider = cmsRepoProvider;
  }

  /**
   * Static equivalent of the constructor. Because the injector keeps providers rather than values,
   * every injectMembers call asks each provider again, and the provider alone decides whether that
   * yields a new or shared object.
   */
  public static MembersInjector<DeveloperPlaygroundActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<CmsRepository> cmsRepoProvider) {
    return new DeveloperPlaygroundActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, preferencesProvider, cmsRepoProvider);
  }

  @Override
  public void injectMembers(DeveloperPlaygroundActivity instance) {
    // Inherited dispatcher fields are written before this class's own, so preferences and cmsRepo
    // are set last. If any provider throws, the fields after it stay unset while the earlier ones
    // are already written.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCmsRepo(instance, cmsRepoProvider.get());
  }

  public static void injectPreferences(DeveloperPlaygroundActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCmsRepo(DeveloperPlaygroundActivity instance, CmsRepository cmsRepo) {
    instance.cmsRepo = cmsRepo;
  }
}
