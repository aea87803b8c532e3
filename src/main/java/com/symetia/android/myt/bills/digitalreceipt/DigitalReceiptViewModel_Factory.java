/*
 * Builds DigitalReceiptViewModel instances from a receipt use case and a UserAccountManager. get
 * pulls values from both providers on every call and passes them to the view model's constructor.
 * newDigitalReceiptViewModel instead takes values that are already resolved, for callers that hold
 * them directly.
 */
package com.symetia.android.myt.bills.digitalreceipt;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetDigitalReceiptUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalReceiptViewModel_Factory
    implements Factory<DigitalReceiptViewModel> {
  private final Provider<GetDigitalReceiptUseCase> digitalReceiptDetailsProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  public DigitalReceiptViewModel_Factory(
      Provider<GetDigitalReceiptUseCase> digitalReceiptDetailsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.digitalReceiptDetailsProvider = digitalReceiptDetailsProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  /**
   * Builds a new view model on each call; this factory caches no instance.
   */
  @Override
  public DigitalReceiptViewModel get() {
    return new DigitalReceiptViewModel(digitalReceiptDetailsProvider.get(), userAccountManagerProvider.get());
  }

  /**
   * Behaves like the constructor and likewise keeps the providers unchecked, so a null one fails
   * only when get runs.
   */
  public static DigitalReceiptViewModel_Factory create(
      Provider<GetDigitalReceiptUseCase> digitalReceiptDetailsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new DigitalReceiptViewModel_Factory(digitalReceiptDetailsProvider, userAccountManagerProvider);
  }

  public static DigitalReceiptViewModel newDigitalReceiptViewModel(
      GetDigitalReceiptUseCase digitalReceiptDetails, UserAccountManager userAccountManager) {
    return new DigitalReceiptViewModel(digitalReceiptDetails, userAccountManager);
  }
}
