/*
 * Builds payment history view models by pulling a payment history use case and the user account
 * manager from two providers and passing them to the view model constructor; the static helper
 * does the same with values the caller already holds.
 */
package com.symetia.android.myt.bills.paymenthistory;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetPaymentHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  private final Provider<GetPaymentHistoryUseCase> paymentHistoryDataProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  public PaymentHistoryViewModel_Factory(Provider<GetPaymentHistoryUseCase> paymentHistoryDataProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.paymentHistoryDataProvider = paymentHistoryDataProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  /**
   * Asks both providers again on every call, so two calls yield two separate view models, each
   * holding whatever the providers return at that time.
   */
  @Override
  public final PaymentHistoryViewModel get() {
    return new PaymentHistoryViewModel(paymentHistoryDataProvider.get(), userAccountManagerProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(
      Provider<GetPaymentHistoryUseCase> paymentHistoryDataProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new PaymentHistoryViewModel_Factory(paymentHistoryDataProvider, userAccountManagerProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static PaymentHistoryViewModel newPaymentHistoryViewModel(
      GetPaymentHistoryUseCase paymentHistoryData, UserAccountManager userAccountManager) {
    return new PaymentHistoryViewModel(paymentHistoryData, userAccountManager);
  }
}
