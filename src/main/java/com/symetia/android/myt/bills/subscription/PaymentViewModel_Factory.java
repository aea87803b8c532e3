/*
 * Builds PaymentViewModel instances for Dagger: it holds a provider of PostPaymentUseCase and, on
 * every get(), resolves that provider and passes the result to the view model's constructor.
 */
package com.symetia.android.myt.bills.subscription;

import com.symetia.android.myt.services.usecase.PostPaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<PostPaymentUseCase> postPaymentUseCaseProvider;

  public PaymentViewModel_Factory(Provider<PostPaymentUseCase> postPaymentUseCaseProvider) {
    this.postPaymentUseCaseProvider = postPaymentUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Resolves the provider on each call and constructs a new view model, so no PaymentViewModel
    // is cached in this class.
    return newPaymentViewModel(postPaymentUseCaseProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider) {
    return new PaymentViewModel_Factory(postPaymentUseCaseProvider);
  }

  public static PaymentViewModel newPaymentViewModel(PostPaymentUseCase postPaymentUseCase) {
    return new PaymentViewModel(postPaymentUseCase);
  }
}
