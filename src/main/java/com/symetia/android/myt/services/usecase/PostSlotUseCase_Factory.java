/*
 * Builds PostSlotUseCase for Dagger. The stored CustomerRepository provider is queried inside get,
 * and the repository it returns goes straight into a new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSlotUseCase_Factory implements Factory<PostSlotUseCase> {
  /**
   * Resolved lazily, once per get.
   */
  private final Provider<CustomerRepository> customerRepoProvider;

  public PostSlotUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public PostSlotUseCase get() {
    return newPostSlotUseCase(customerRepoProvider.get());
  }

  public static PostSlotUseCase_Factory create(Provider<CustomerRepository> customerRepoProvider) {
    return new PostSlotUseCase_Factory(customerRepoProvider);
  }

  public static PostSlotUseCase newPostSlotUseCase(CustomerRepository customerRepo) {
    return new PostSlotUseCase(customerRepo);
  }
}
