/*
 * Builds AllowableActionsUseCase objects for Dagger's Factory interface. It holds a provider of
 * CustomerRepository and resolves it only when an instance is requested.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowableActionsUseCase_Factory implements Factory<AllowableActionsUseCase> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public AllowableActionsUseCase_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public AllowableActionsUseCase get() {
    // Each call asks the provider for a repository and constructs a fresh use case, so instances
    // are not cached here.
    return newAllowableActionsUseCase(customerRepositoryProvider.get());
  }

  public static AllowableActionsUseCase_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new AllowableActionsUseCase_Factory(customerRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a repository.
   */
  public static AllowableActionsUseCase newAllowableActionsUseCase(CustomerRepository customerRepository) {
    return new AllowableActionsUseCase(customerRepository);
  }
}
