/*
 * Dagger factory for BillingRepository: each get builds the repository around the billing network
 * data source. It then injects the API base URL and database data source members through
 * Repository_MembersInjector.
 */
package com.symetia.android.myt.services.repository.billing;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepository_Factory implements Factory<BillingRepository> {
  private final Provider<BillingNetworkDataSource> billingNetworkRepoProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public BillingRepository_Factory(Provider<BillingNetworkDataSource> billingNetworkRepoProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    this.billingNetworkRepoProvider = billingNetworkRepoProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  @Override
  public BillingRepository get() {
    // The two members are set after construction, so the repository's constructor cannot read them
    // yet.
    BillingRepository instance = newBillingRepository(billingNetworkRepoProvider.get());
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    return instance;
  }

  public static BillingRepository_Factory create(
      Provider<BillingNetworkDataSource> billingNetworkRepoProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    // Stores the three providers without resolving any of them.
    return new BillingRepository_Factory(billingNetworkRepoProvider, apiBaseUrlProvider, databaseDSProvider);
  }

  /**
   * Calls only the constructor, so the base URL and database source stay unset on a repository
   * built here.
   */
  public static BillingRepository newBillingRepository(BillingNetworkDataSource billingNetworkRepo) {
    return new BillingRepository(billingNetworkRepo);
  }
}
