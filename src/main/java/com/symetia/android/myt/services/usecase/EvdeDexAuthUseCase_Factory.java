/*
 * Dagger factory for EvdeDexAuthUseCase: every get builds a new use case around the customer
 * repository its provider returns, with no member injection.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvdeDexAuthUseCase_Factory implements Factory<EvdeDexAuthUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public EvdeDexAuthUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public EvdeDexAuthUseCase get() {
    // The provider is asked again on each call, so whether the repository is shared depends on its
    // binding.
    return newEvdeDexAuthUseCase(customerRepoProvider.get());
  }

  public static EvdeDexAuthUseCase_Factory create(Provider<CustomerRepository> customerRepoProvider) {
    return new EvdeDexAuthUseCase_Factory(customerRepoProvider);
  }

  public static EvdeDexAuthUseCase newEvdeDexAuthUseCase(CustomerRepository customerRepo) {
    return new EvdeDexAuthUseCase(customerRepo);
  }
}
