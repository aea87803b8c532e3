/*
 * Supplies GetMediaOffersUseCase instances to Dagger. The factory keeps a Provider of
 * CustomerRepository, and get() pulls a repository from it and hands it to
 * newGetMediaOffersUseCase, which callers already holding a repository can use directly.
 */
package com.symetia.android.myt.services.usecase.customer;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMediaOffersUseCase_Factory implements Factory<GetMediaOffersUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetMediaOffersUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetMediaOffersUseCase get() {
    // The provider is asked on every call, so a new use case is built each time.
    return newGetMediaOffersUseCase(customerRepoProvider.get());
  }

  public static GetMediaOffersUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetMediaOffersUseCase_Factory(customerRepoProvider);
  }

  public static GetMediaOffersUseCase newGetMediaOffersUseCase(CustomerRepository customerRepo) {
    return new GetMediaOffersUseCase(customerRepo);
  }
}
