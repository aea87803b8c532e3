/*
 * Creates GetOrdersByCACUseCase objects for Dagger, holding a CustomerRepository provider and
 * passing its result to the use case constructor inside get.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersByCACUseCase_Factory implements Factory<GetOrdersByCACUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetOrdersByCACUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetOrdersByCACUseCase get() {
    // Calls the provider on each request instead of once, so the factory keeps no repository
    // instance of its own.
    return newGetOrdersByCACUseCase(customerRepoProvider.get());
  }

  public static GetOrdersByCACUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    // Only captures the provider; resolution waits for get.
    return new GetOrdersByCACUseCase_Factory(customerRepoProvider);
  }

  public static GetOrdersByCACUseCase newGetOrdersByCACUseCase(CustomerRepository customerRepo) {
    return new GetOrdersByCACUseCase(customerRepo);
  }
}
