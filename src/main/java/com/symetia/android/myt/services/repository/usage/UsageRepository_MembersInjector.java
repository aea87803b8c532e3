/*
 * Sets the base URL string and DatabaseDataSource on an already-built UsageRepository, fetching
 * both from the stored providers on each injectMembers call and handing them to
 * Repository_MembersInjector's setters, URL first. It performs the same post-construction step as
 * UsageRepository_Factory.get; the UsageNetworkDataSource is not touched because it is passed to
 * the constructor instead.
 */
package com.symetia.android.myt.services.repository.usage;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageRepository_MembersInjector implements MembersInjector<UsageRepository> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public UsageRepository_MembersInjector(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  public static MembersInjector<UsageRepository> create(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    return new UsageRepository_MembersInjector(apiBaseUrlProvider, databaseDSProvider);
  }

  @Override
  public final void injectMembers(UsageRepository instance) {
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
  }
}
