/*
 * Creates update payment method view models from a provider of the payment method update use case,
 * either one new view model per get call or directly from a given use case.
 */
package com.symetia.android.myt.bills.paymentsettings;

import com.symetia.android.myt.services.usecase.PostUpdatePaymentMethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePaymentMethodViewModel_Factory implements Factory<UpdatePaymentMethodViewModel> {
  private final Provider<PostUpdatePaymentMethod> postUpdatePaymentMethodProvider;

  public UpdatePaymentMethodViewModel_Factory(
      Provider<PostUpdatePaymentMethod> postUpdatePaymentMethodProvider) {
    this.postUpdatePaymentMethodProvider = postUpdatePaymentMethodProvider;
  }

  /**
   * Nothing is cached: the provider is asked on every call and a fresh view model is returned.
   */
  @Override
  public final UpdatePaymentMethodViewModel get() {
    return new UpdatePaymentMethodViewModel(postUpdatePaymentMethodProvider.get());
  }

  public static UpdatePaymentMethodViewModel_Factory create(
      Provider<PostUpdatePaymentMethod> postUpdatePaymentMethodProvider) {
    return new UpdatePaymentMethodViewModel_Factory(postUpdatePaymentMethodProvider);
  }

  /**
   * Bypasses the provider entirely and uses the use case the caller passes in.
   */
  public static UpdatePaymentMethodViewModel newUpdatePaymentMethodViewModel(
      PostUpdatePaymentMethod postUpdatePaymentMethod) {
    return new UpdatePaymentMethodViewModel(postUpdatePaymentMethod);
  }
}
