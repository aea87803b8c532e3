/*
 * Dagger factory for GetSubscriptionUseCase. It holds a BillingRepository provider, and on each
 * get it asks that provider for a repository and builds a new use case from it.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionUseCase_Factory implements Factory<GetSubscriptionUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetSubscriptionUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    return newGetSubscriptionUseCase(billingRepoProvider.get());
  }

  public static GetSubscriptionUseCase_Factory create(Provider<BillingRepository> billingRepoProvider) {
    return new GetSubscriptionUseCase_Factory(billingRepoProvider);
  }

  /**
   * Builds the use case from a BillingRepository the caller already has; get goes through this
   * method too.
   */
  public static GetSubscriptionUseCase newGetSubscriptionUseCase(BillingRepository billingRepo) {
    return new GetSubscriptionUseCase(billingRepo);
  }
}
