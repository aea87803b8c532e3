/*
 * Creates BillsViewModel instances for Dagger, each built from the GetBillingUseCase its provider
 * yields at that moment; newBillsViewModel builds one directly from a use case the caller already
 * holds.
 */
package com.symetia.android.myt.bills;

import com.symetia.android.myt.services.usecase.GetBillingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsViewModel_Factory implements Factory<BillsViewModel> {
  private final Provider<GetBillingUseCase> billingDataProvider;

  public BillsViewModel_Factory(Provider<GetBillingUseCase> billingDataProvider) {
    this.billingDataProvider = billingDataProvider;
  }

  @Override
  public BillsViewModel get() {
    // Calls the provider each time, so whether viewmodels share a use case depends on the
    // provider's scope.
    return new BillsViewModel(billingDataProvider.get());
  }

  public static BillsViewModel_Factory create(Provider<GetBillingUseCase> billingDataProvider) {
    return new BillsViewModel_Factory(billingDataProvider);
  }

  public static BillsViewModel newBillsViewModel(GetBillingUseCase billingData) {
    return new BillsViewModel(billingData);
  }
}
