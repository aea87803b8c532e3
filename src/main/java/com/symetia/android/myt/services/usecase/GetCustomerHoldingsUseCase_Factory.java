/*
 * Builds GetCustomerHoldingsUseCase objects for Dagger from a CustomerRepository provider, putting
 * off the repository lookup until an instance is actually requested.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomerHoldingsUseCase_Factory
    implements Factory<GetCustomerHoldingsUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetCustomerHoldingsUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetCustomerHoldingsUseCase get() {
    // A fresh use case per call; any sharing of the repository comes from the provider, not from
    // this class.
    return newGetCustomerHoldingsUseCase(customerRepoProvider.get());
  }

  public static GetCustomerHoldingsUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetCustomerHoldingsUseCase_Factory(customerRepoProvider);
  }

  /**
   * Lets callers skip the provider and pass a repository directly.
   */
  public static GetCustomerHoldingsUseCase newGetCustomerHoldingsUseCase(CustomerRepository customerRepo) {
    return new GetCustomerHoldingsUseCase(customerRepo);
  }
}
