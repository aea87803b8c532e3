/*
 * Supplies GetCustomerProfileUseCase instances via Dagger's Factory contract: the stored
 * CustomerRepository provider is queried inside get and its result passed to the use case
 * constructor.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomerProfileUseCase_Factory implements Factory<GetCustomerProfileUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetCustomerProfileUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetCustomerProfileUseCase get() {
    // Goes through the static helper so that injected and manual construction follow one path.
    return newGetCustomerProfileUseCase(customerRepoProvider.get());
  }

  public static GetCustomerProfileUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    // Only stores the provider; nothing is resolved yet.
    return new GetCustomerProfileUseCase_Factory(customerRepoProvider);
  }

  public static GetCustomerProfileUseCase newGetCustomerProfileUseCase(CustomerRepository customerRepo) {
    return new GetCustomerProfileUseCase(customerRepo);
  }
}
