/*
 * Produces EncryptSsoParamUseCase instances for Dagger, keeping a CustomerRepository provider and
 * handing its result to the use case constructor.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptSsoParamUseCase_Factory implements Factory<EncryptSsoParamUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public EncryptSsoParamUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public EncryptSsoParamUseCase get() {
    // A new use case is built on every call; which repository object it receives depends on the
    // provider passed to create.
    return newEncryptSsoParamUseCase(customerRepoProvider.get());
  }

  public static EncryptSsoParamUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    // Stores the provider without calling it.
    return new EncryptSsoParamUseCase_Factory(customerRepoProvider);
  }

  public static EncryptSsoParamUseCase newEncryptSsoParamUseCase(CustomerRepository customerRepo) {
    return new EncryptSsoParamUseCase(customerRepo);
  }
}
