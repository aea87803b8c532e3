/*
 * Creates GetAccountUUidOrderUseCase objects on demand for Dagger: get pulls a CustomerRepository
 * from the stored provider and passes it to newGetAccountUUidOrderUseCase.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountUUidOrderUseCase_Factory implements Factory<GetAccountUUidOrderUseCase>
{
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetAccountUUidOrderUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetAccountUUidOrderUseCase get() {
    // Delegating to the static method keeps one construction path for injected and direct callers.
    return newGetAccountUUidOrderUseCase(customerRepoProvider.get());
  }

  public static GetAccountUUidOrderUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetAccountUUidOrderUseCase_Factory(customerRepoProvider);
  }

  /**
   * Performs no checks on the repository; it goes straight into the use case constructor.
   */
  public static GetAccountUUidOrderUseCase newGetAccountUUidOrderUseCase(CustomerRepository customerRepo) {
    return new GetAccountUUidOrderUseCase(customerRepo);
  }
}
