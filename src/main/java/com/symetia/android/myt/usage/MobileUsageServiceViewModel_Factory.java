/*
 * Builds a MobileUsageServiceViewModel around a GetMobileUsageUseCase obtained from the stored
 * Provider.
 */
package com.symetia.android.myt.usage;

import com.symetia.android.myt.services.usecase.GetMobileUsageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileUsageServiceViewModel_Factory implements Factory<MobileUsageServiceViewModel> {
  private final Provider<GetMobileUsageUseCase> mobileUsageUseCaseProvider;

  public MobileUsageServiceViewModel_Factory(
      Provider<GetMobileUsageUseCase> mobileUsageUseCaseProvider) {
    this.mobileUsageUseCaseProvider = mobileUsageUseCaseProvider;
  }

  @Override
  public MobileUsageServiceViewModel get() {
    // The use case Provider is queried anew on every call, so each call returns a distinct view
    // model. Whether two view models share one use case depends on how that Provider is bound.
    return newMobileUsageServiceViewModel(mobileUsageUseCaseProvider.get());
  }

  public static MobileUsageServiceViewModel_Factory create(
      Provider<GetMobileUsageUseCase> mobileUsageUseCaseProvider) {
    return new MobileUsageServiceViewModel_Factory(mobileUsageUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without wrapping it in a
   * Provider.
   */
  public static MobileUsageServiceViewModel newMobileUsageServiceViewModel(
      GetMobileUsageUseCase mobileUsageUseCase) {
    return new MobileUsageServiceViewModel(mobileUsageUseCase);
  }
}
