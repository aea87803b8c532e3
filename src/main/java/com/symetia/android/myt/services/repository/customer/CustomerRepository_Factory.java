/*
 * Creates CustomerRepository objects. get() constructs one around the customer network data
 * source. It then sets the base URL and database data source fields inherited from the repository
 * parent through Repository_MembersInjector. Because these fields are filled only after the
 * constructor returns, the constructor cannot rely on them.
 */
package com.symetia.android.myt.services.repository.customer;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<CustomerNetworkDataSource> customerNetworkDSProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public CustomerRepository_Factory(Provider<CustomerNetworkDataSource> customerNetworkDSProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    this.customerNetworkDSProvider = customerNetworkDSProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  @Override
  public final CustomerRepository get() {
    // The network data source is the only constructor argument. Each get() asks the provider for
    // it, so whether repositories share a source depends on the provider's scope.
    CustomerRepository instance = newCustomerRepository(customerNetworkDSProvider.get());
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    return instance;
  }

  public static CustomerRepository_Factory create(
      Provider<CustomerNetworkDataSource> customerNetworkDSProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    return new CustomerRepository_Factory(customerNetworkDSProvider, apiBaseUrlProvider, databaseDSProvider);
  }

  /**
   * Performs construction only, so the two inherited fields stay unset until they are injected
   * separately.
   */
  public static CustomerRepository newCustomerRepository(CustomerNetworkDataSource networkDS) {
    return new CustomerRepository(networkDS);
  }
}
