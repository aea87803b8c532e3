/*
 * Creates GetClientTokenUseCase instances through Dagger's Factory interface, backed by a
 * BillingRepository provider that is consulted once per get call.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClientTokenUseCase_Factory implements Factory<GetClientTokenUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetClientTokenUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetClientTokenUseCase get() {
    // No instance is cached, so repeated calls build separate use cases.
    return newGetClientTokenUseCase(billingRepoProvider.get());
  }

  public static GetClientTokenUseCase_Factory create(
      Provider<BillingRepository> billingRepoProvider) {
    return new GetClientTokenUseCase_Factory(billingRepoProvider);
  }

  /**
   * Shares the construction step with get, letting callers pass a repository they already
   * resolved.
   */
  public static GetClientTokenUseCase newGetClientTokenUseCase(BillingRepository billingRepo) {
    return new GetClientTokenUseCase(billingRepo);
  }
}
