/*
 * Dagger factory for PostPaymentUseCase. It keeps a BillingRepository provider and turns each get
 * into a provider lookup followed by construction of a new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPaymentUseCase_Factory implements Factory<PostPaymentUseCase> {
  private final Provider<BillingRepository> billingRepoProvider;

  public PostPaymentUseCase_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public PostPaymentUseCase get() {
    return newPostPaymentUseCase(billingRepoProvider.get());
  }

  public static PostPaymentUseCase_Factory create(Provider<BillingRepository> billingRepoProvider) {
    return new PostPaymentUseCase_Factory(billingRepoProvider);
  }

  /**
   * Takes an already resolved repository, so it can be called where no provider exists.
   */
  public static PostPaymentUseCase newPostPaymentUseCase(BillingRepository billingRepo) {
    return new PostPaymentUseCase(billingRepo);
  }
}
