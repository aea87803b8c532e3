/*
 * Dagger factory for CmsRepository: each get builds the repository around the CMS database data
 * source. It then sets the API base URL and database data source through
 * Repository_MembersInjector, and the shared preferences through CmsRepository_MembersInjector.
 */
package com.symetia.android.myt.services.repository.cms;

import android.content.SharedPreferences;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmsRepository_Factory implements Factory<CmsRepository> {
  private final Provider<CmsDBDataSource> cmsDBDataSourceProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CmsRepository_Factory(Provider<CmsDBDataSource> cmsDBDataSourceProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.cmsDBDataSourceProvider = cmsDBDataSourceProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CmsRepository get() {
    // Members are injected after construction, so none of them is set while the CmsRepository
    // constructor runs.
    CmsRepository instance = newCmsRepository(cmsDBDataSourceProvider.get());
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    // The preferences come from their own injector, after the two members handled by
    // Repository_MembersInjector.
    CmsRepository_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static CmsRepository_Factory create(Provider<CmsDBDataSource> cmsDBDataSourceProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The providers are only stored, and they resolve on each get.
    return new CmsRepository_Factory(cmsDBDataSourceProvider, apiBaseUrlProvider, databaseDSProvider, sharedPreferencesProvider);
  }

  /**
   * Calls only the constructor, so a repository built here has no base URL, database source or
   * preferences set.
   */
  public static CmsRepository newCmsRepository(CmsDBDataSource cmsDBDataSource) {
    return new CmsRepository(cmsDBDataSource);
  }
}
