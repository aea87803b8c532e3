/*
 * Injects the two fields CustomerRepository inherits, the base URL and the database data source,
 * into an instance built elsewhere. Both values come from providers at call time and are written
 * by the shared Repository_MembersInjector helpers.
 */
package com.symetia.android.myt.services.repository.customer;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerRepository_MembersInjector implements MembersInjector<CustomerRepository> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public CustomerRepository_MembersInjector(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  public static MembersInjector<CustomerRepository> create(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    return new CustomerRepository_MembersInjector(apiBaseUrlProvider, databaseDSProvider);
  }

  @Override
  public final void injectMembers(CustomerRepository instance) {
    // Uses the same helpers in the same order as CustomerRepository_Factory.get, so both paths
    // leave an instance in the same state.
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
  }
}
