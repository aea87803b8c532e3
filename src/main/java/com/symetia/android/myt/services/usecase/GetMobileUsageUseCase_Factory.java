/*
 * Supplies GetMobileUsageUseCase objects to Dagger, each constructed from the UsageRepository
 * returned by the stored provider at request time.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.usage.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMobileUsageUseCase_Factory implements Factory<GetMobileUsageUseCase> {
  private final Provider<UsageRepository> usageRepoProvider;

  public GetMobileUsageUseCase_Factory(Provider<UsageRepository> usageRepoProvider) {
    this.usageRepoProvider = usageRepoProvider;
  }

  @Override
  public GetMobileUsageUseCase get() {
    // Resolves the repository, then constructs the use case; one new instance per call.
    return newGetMobileUsageUseCase(usageRepoProvider.get());
  }

  public static GetMobileUsageUseCase_Factory create(Provider<UsageRepository> usageRepoProvider) {
    return new GetMobileUsageUseCase_Factory(usageRepoProvider);
  }

  /**
   * Static helper for building with an already resolved repository.
   */
  public static GetMobileUsageUseCase newGetMobileUsageUseCase(UsageRepository usageRepo) {
    return new GetMobileUsageUseCase(usageRepo);
  }
}
