/*
 * Dagger factory that produces PostUpdatePaymentMethod from a BillingRepository provider. Each get
 * asks the provider for a repository and constructs a new PostUpdatePaymentMethod with it.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.billing.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUpdatePaymentMethod_Factory implements Factory<PostUpdatePaymentMethod> {
  private final Provider<BillingRepository> billingRepoProvider;

  public PostUpdatePaymentMethod_Factory(Provider<BillingRepository> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public PostUpdatePaymentMethod get() {
    return newPostUpdatePaymentMethod(billingRepoProvider.get());
  }

  /**
   * Wraps the constructor, giving a static way to build the factory from a provider.
   */
  public static PostUpdatePaymentMethod_Factory create(Provider<BillingRepository> billingRepoProvider) {
    return new PostUpdatePaymentMethod_Factory(billingRepoProvider);
  }

  public static PostUpdatePaymentMethod newPostUpdatePaymentMethod(BillingRepository billingRepo) {
    return new PostUpdatePaymentMethod(billingRepo);
  }
}
