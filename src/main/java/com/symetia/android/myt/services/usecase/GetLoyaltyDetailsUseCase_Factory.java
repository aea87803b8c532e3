/*
 * Provides GetLoyaltyDetailsUseCase objects to Dagger, wrapping a CustomerRepository provider that
 * get consults before calling the use case constructor.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoyaltyDetailsUseCase_Factory
    implements Factory<GetLoyaltyDetailsUseCase> {
  private final Provider<CustomerRepository> customerRepoProvider;

  public GetLoyaltyDetailsUseCase_Factory(Provider<CustomerRepository> customerRepoProvider) {
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetLoyaltyDetailsUseCase get() {
    // Lookup happens per call, so the factory itself holds no repository instance, only the
    // provider.
    return newGetLoyaltyDetailsUseCase(customerRepoProvider.get());
  }

  public static GetLoyaltyDetailsUseCase_Factory create(
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetLoyaltyDetailsUseCase_Factory(customerRepoProvider);
  }

  /**
   * Construction step shared with get; usable directly with an existing repository.
   */
  public static GetLoyaltyDetailsUseCase newGetLoyaltyDetailsUseCase(CustomerRepository customerRepo) {
    return new GetLoyaltyDetailsUseCase(customerRepo);
  }
}
