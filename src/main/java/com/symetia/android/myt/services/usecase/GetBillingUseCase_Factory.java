/*
 * Produces GetBillingUseCase objects for Dagger; the factory keeps a BillingRepository provider
 * and resolves it lazily inside get.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillingUseCase_Factory implements Factory<GetBillingUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetBillingUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetBillingUseCase get() {
    // Every invocation yields a distinct use case object wrapping whatever repository the provider
    // returns.
    return newGetBillingUseCase(billingRepoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the provider.
   */
  public static GetBillingUseCase_Factory create(Provider<BillingRepository> billingRepoProvider) {
    return new GetBillingUseCase_Factory(billingRepoProvider);
  }

  public static GetBillingUseCase newGetBillingUseCase(BillingRepository billingRepo) {
    return new GetBillingUseCase(billingRepo);
  }
}
