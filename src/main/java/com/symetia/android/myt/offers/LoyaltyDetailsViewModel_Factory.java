/*
 * Builds LoyaltyDetailsViewModel for Dagger by constructor injection. get() pulls a
 * GetLoyaltyDetailsUseCase from the provider and passes it to newLoyaltyDetailsViewModel, which
 * calls the one-argument constructor. Unlike the AdobeTargetViewModel factory, it injects no
 * fields after construction.
 */
package com.symetia.android.myt.offers;

import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyDetailsViewModel_Factory implements Factory<LoyaltyDetailsViewModel> {
  private final Provider<GetLoyaltyDetailsUseCase> loyaltyDetailsUseCaseProvider;

  public LoyaltyDetailsViewModel_Factory(
      Provider<GetLoyaltyDetailsUseCase> loyaltyDetailsUseCaseProvider) {
    this.loyaltyDetailsUseCaseProvider = loyaltyDetailsUseCaseProvider;
  }

  @Override
  public LoyaltyDetailsViewModel get() {
    // Each call builds a new view model and asks the provider again for the use case.
    return newLoyaltyDetailsViewModel(loyaltyDetailsUseCaseProvider.get());
  }

  public static LoyaltyDetailsViewModel_Factory create(
      Provider<GetLoyaltyDetailsUseCase> loyaltyDetailsUseCaseProvider) {
    return new LoyaltyDetailsViewModel_Factory(loyaltyDetailsUseCaseProvider);
  }

  public static LoyaltyDetailsViewModel newLoyaltyDetailsViewModel(
      GetLoyaltyDetailsUseCase loyaltyDetailsUseCase) {
    return new LoyaltyDetailsViewModel(loyaltyDetailsUseCase);
  }
}
