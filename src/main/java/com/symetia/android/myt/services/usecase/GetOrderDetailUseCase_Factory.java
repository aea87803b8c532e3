/*
 * Produces GetOrderDetailUseCase instances for Dagger through a CustomerRepository provider,
 * putting off the repository lookup until get is invoked.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderDetailUseCase_Factory implements Factory<GetOrderDetailUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetOrderDetailUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetOrderDetailUseCase get() {
    // Every call yields a new use case; the repository it wraps is whatever the provider hands
    // back.
    return newGetOrderDetailUseCase(customerRepoProvider.get());
  }

  public static GetOrderDetailUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetOrderDetailUseCase_Factory(customerRepoProvider);
  }

  /**
   * Construction without a provider, for direct callers.
   */
  public static GetOrderDetailUseCase newGetOrderDetailUseCase(CustomerRepository customerRepo) {
    return new GetOrderDetailUseCase(customerRepo);
  }
}
