/*
 * Supplies GetPaymentHistoryUseCase instances through Dagger's Factory interface, backed by a
 * BillingRepository provider that is queried whenever an instance is requested.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentHistoryUseCase_Factory
    implements Factory<GetPaymentHistoryUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetPaymentHistoryUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetPaymentHistoryUseCase get() {
    // Delegates to the static helper after resolving the repository, producing a distinct object
    // on each call.
    return newGetPaymentHistoryUseCase(billingRepoProvider.get());
  }

  public static GetPaymentHistoryUseCase_Factory create(
      Provider<BillingRepository> billingRepoProvider) {
    return new GetPaymentHistoryUseCase_Factory(billingRepoProvider);
  }

  /**
   * Accepts a repository directly, skipping provider lookup.
   */
  public static GetPaymentHistoryUseCase newGetPaymentHistoryUseCase(BillingRepository billingRepo) {
    return new GetPaymentHistoryUseCase(billingRepo);
  }
}
