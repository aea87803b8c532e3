/*
 * Builds an InternetUsageServiceViewModel around a GetInternetUsageUseCase taken from the stored
 * Provider.
 */
package com.symetia.android.myt.usage;

import com.symetia.android.myt.services.usecase.GetInternetUsageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetUsageServiceViewModel_Factory implements Factory<InternetUsageServiceViewModel> {
  private final Provider<GetInternetUsageUseCase> usageUseCaseProvider;

  public InternetUsageServiceViewModel_Factory(Provider<GetInternetUsageUseCase> usageUseCaseProvider) {
    this.usageUseCaseProvider = usageUseCaseProvider;
  }

  @Override
  public InternetUsageServiceViewModel get() {
    // The use case is fetched on every get(), so each call returns a new view model, and it shares
    // its use case with earlier ones only if that Provider returns a shared object.
    return newInternetUsageServiceViewModel(usageUseCaseProvider.get());
  }

  public static InternetUsageServiceViewModel_Factory create(
      Provider<GetInternetUsageUseCase> usageUseCaseProvider) {
    return new InternetUsageServiceViewModel_Factory(usageUseCaseProvider);
  }

  /**
   * Builds directly from a use case already in hand, skipping the Provider.
   */
  public static InternetUsageServiceViewModel newInternetUsageServiceViewModel(
      GetInternetUsageUseCase usageUseCase) {
    return new InternetUsageServiceViewModel(usageUseCase);
  }
}
