/*
 * Supplies UpdateForceRefreshStatusUseCase to Dagger from a CustomerRepository provider. On each
 * call, get looks up a repository through the provider and constructs a new use case around it.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateForceRefreshStatusUseCase_Factory implements Factory<UpdateForceRefreshStatusUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public UpdateForceRefreshStatusUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public UpdateForceRefreshStatusUseCase get() {
    return newUpdateForceRefreshStatusUseCase(customerRepoProvider.get());
  }

  /**
   * Static form of the constructor; the provider it takes is not used until get runs.
   */
  public static UpdateForceRefreshStatusUseCase_Factory create(Provider<CustomerRepository> customerRepoProvider) {
    return new UpdateForceRefreshStatusUseCase_Factory(customerRepoProvider);
  }

  public static UpdateForceRefreshStatusUseCase newUpdateForceRefreshStatusUseCase(CustomerRepository customerRepo) {
    return new UpdateForceRefreshStatusUseCase(customerRepo);
  }
}
