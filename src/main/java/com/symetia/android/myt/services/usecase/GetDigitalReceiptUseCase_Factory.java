/*
 * Produces GetDigitalReceiptUseCase objects for Dagger, keeping a BillingRepository provider and
 * building a new use case each time get is called.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDigitalReceiptUseCase_Factory
    implements Factory<GetDigitalReceiptUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetDigitalReceiptUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetDigitalReceiptUseCase get() {
    // The provider is queried on every call, not once at factory creation.
    return newGetDigitalReceiptUseCase(billingRepoProvider.get());
  }

  public static GetDigitalReceiptUseCase_Factory create(
      Provider<BillingRepository> billingRepoProvider) {
    return new GetDigitalReceiptUseCase_Factory(billingRepoProvider);
  }

  /**
   * Static construction path for a repository already obtained elsewhere.
   */
  public static GetDigitalReceiptUseCase newGetDigitalReceiptUseCase(BillingRepository billingRepo) {
    return new GetDigitalReceiptUseCase(billingRepo);
  }
}
