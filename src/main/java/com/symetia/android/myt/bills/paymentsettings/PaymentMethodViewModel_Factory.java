/*
 * Makes payment method view models whose only dependency, the payment method use case, comes from
 * one provider held in a final field.
 */
package com.symetia.android.myt.bills.paymentsettings;

import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<GetPaymentMethodUseCase> paymentMethodDataProvider;

  public PaymentMethodViewModel_Factory(
      Provider<GetPaymentMethodUseCase> paymentMethodDataProvider) {
    this.paymentMethodDataProvider = paymentMethodDataProvider;
  }

  /**
   * Each call reads the provider and wraps the result in a fresh view model, so nothing is cached
   * here.
   */
  @Override
  public final PaymentMethodViewModel get() {
    return new PaymentMethodViewModel(paymentMethodDataProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<GetPaymentMethodUseCase> paymentMethodDataProvider) {
    return new PaymentMethodViewModel_Factory(paymentMethodDataProvider);
  }

  /**
   * Direct construction path for a use case the caller already holds.
   */
  public static PaymentMethodViewModel newPaymentMethodViewModel(
      GetPaymentMethodUseCase paymentMethodData) {
    return new PaymentMethodViewModel(paymentMethodData);
  }
}
