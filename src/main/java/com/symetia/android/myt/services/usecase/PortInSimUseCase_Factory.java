/*
 * Produces PortInSimUseCase for Dagger from a CustomerRepository provider. Whenever get is called,
 * it requests a repository and builds a new use case from it.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortInSimUseCase_Factory implements Factory<PortInSimUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public PortInSimUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public PortInSimUseCase get() {
    return newPortInSimUseCase(customerRepoProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same provider.
   */
  public static PortInSimUseCase_Factory create(Provider<CustomerRepository> customerRepoProvider) {
    return new PortInSimUseCase_Factory(customerRepoProvider);
  }

  public static PortInSimUseCase newPortInSimUseCase(CustomerRepository customerRepo) {
    return new PortInSimUseCase(customerRepo);
  }
}
