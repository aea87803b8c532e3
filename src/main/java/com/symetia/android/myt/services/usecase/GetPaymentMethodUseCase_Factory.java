/*
 * Builds GetPaymentMethodUseCase objects for Dagger, keeping a BillingRepository provider and
 * resolving it lazily at each get call.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentMethodUseCase_Factory
    implements Factory<GetPaymentMethodUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public GetPaymentMethodUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public GetPaymentMethodUseCase get() {
    // A fresh use case every time; repository sharing depends on the provider passed to create.
    return newGetPaymentMethodUseCase(billingRepoProvider.get());
  }

  public static GetPaymentMethodUseCase_Factory create(
      Provider<BillingRepository> billingRepoProvider) {
    // Wraps the provider without resolving it.
    return new GetPaymentMethodUseCase_Factory(billingRepoProvider);
  }

  public static GetPaymentMethodUseCase newGetPaymentMethodUseCase(BillingRepository billingRepo) {
    // Direct construction path with an existing repository.
    return new GetPaymentMethodUseCase(billingRepo);
  }
}
