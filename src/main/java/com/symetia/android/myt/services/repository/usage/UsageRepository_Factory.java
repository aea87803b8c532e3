/*
 * Builds a UsageRepository: get constructs it from a UsageNetworkDataSource obtained from its
 * provider, then sets the API base URL and the DatabaseDataSource with the
 * Repository_MembersInjector helpers before returning it. The three providers are stored at
 * construction and asked again on every get call, and create is a static wrapper around the
 * constructor.
 */
package com.symetia.android.myt.services.repository.usage;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageRepository_Factory implements Factory<UsageRepository> {
  private final Provider<UsageNetworkDataSource> usageNetworkDSProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public UsageRepository_Factory(Provider<UsageNetworkDataSource> usageNetworkDSProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    this.usageNetworkDSProvider = usageNetworkDSProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  @Override
  public final UsageRepository get() {
    // The network source goes through the constructor, while the base URL and database source are
    // set afterwards, so neither is available inside the UsageRepository constructor.
    UsageRepository instance = newUsageRepository(usageNetworkDSProvider.get());
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    return instance;
  }

  public static UsageRepository_Factory create(
      Provider<UsageNetworkDataSource> usageNetworkDSProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    return new UsageRepository_Factory(usageNetworkDSProvider, apiBaseUrlProvider,
        databaseDSProvider);
  }

  public static UsageRepository newUsageRepository(
      UsageNetworkDataSource usageNetworkDataSource) {
    return new UsageRepository(usageNetworkDataSource);
  }
}
