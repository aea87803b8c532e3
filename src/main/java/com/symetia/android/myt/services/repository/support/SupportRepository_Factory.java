/*
 * Assembles a SupportRepository in three steps: get constructs it from a SupportNetworkDataSource
 * via newSupportRepository, then sets the API base URL string and the DatabaseDataSource through
 * the Repository_MembersInjector helpers, and returns it. Each get call pulls new values from all
 * three providers; whether the same objects recur depends on how those providers are scoped.
 */
package com.symetia.android.myt.services.repository.support;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<SupportNetworkDataSource> supportNetworkRepoProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public SupportRepository_Factory(Provider<SupportNetworkDataSource> supportNetworkRepoProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    this.supportNetworkRepoProvider = supportNetworkRepoProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  @Override
  public final SupportRepository get() {
    SupportRepository instance =
        newSupportRepository(supportNetworkRepoProvider.get());
    // Members are set after the constructor runs, so the SupportRepository constructor cannot use
    // the base URL or database source; the URL is set before the database source.
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    return instance;
  }

  public static SupportRepository_Factory create(
      Provider<SupportNetworkDataSource> supportNetworkRepoProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    return new SupportRepository_Factory(supportNetworkRepoProvider, apiBaseUrlProvider,
        databaseDSProvider);
  }

  public static SupportRepository newSupportRepository(
      SupportNetworkDataSource supportNetworkDataSource) {
    return new SupportRepository(supportNetworkDataSource);
  }
}
