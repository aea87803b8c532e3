/*
 * Provides GetSlotsUseCase instances to Dagger from a CustomerRepository provider, resolving the
 * repository only when get is called.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSlotsUseCase_Factory implements Factory<GetSlotsUseCase>
{
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetSlotsUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetSlotsUseCase get() {
    // Constructs a new use case on every call rather than reusing one.
    return newGetSlotsUseCase(customerRepoProvider.get());
  }

  public static GetSlotsUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetSlotsUseCase_Factory(customerRepoProvider);
  }

  /**
   * Static helper letting callers supply a repository without a provider.
   */
  public static GetSlotsUseCase newGetSlotsUseCase(CustomerRepository customerRepo) {
    return new GetSlotsUseCase(customerRepo);
  }
}
