/*
 * Fills the injectable fields of a CmsRepository that has already been constructed, taking each
 * value from a Dagger provider. injectMembers first gets a base URL and a database data source. It
 * hands these to Repository_MembersInjector, which sets the fields CmsRepository shares with its
 * repository parent. It then sets the shared preferences field itself. Each injectMembers call
 * asks every provider for a value again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.symetia.android.myt.services.repository.cms;

import android.content.SharedPreferences;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CmsRepository_MembersInjector implements MembersInjector<CmsRepository> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CmsRepository_MembersInjector(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CmsRepository> create(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CmsRepository_MembersInjector(apiBaseUrlProvider, databaseDSProvider, sharedPreferencesProvider);
  }

  @Override
  public final void injectMembers(CmsRepository instance) {
    // The inherited fields are filled first through the parent's injector, and the subclass's own
    // field is filled last.
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static so that a factory or component can set the field directly without building an injector.
   * It writes the field with no checks, so whatever the provider returned is stored as is.
   */
  public static void injectSharedPreferences(CmsRepository instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
