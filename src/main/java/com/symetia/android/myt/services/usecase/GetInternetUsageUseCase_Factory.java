/*
 * Creates GetInternetUsageUseCase instances for Dagger from a UsageRepository provider, resolving
 * the repository only at the moment an instance is requested.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.usage.UsageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInternetUsageUseCase_Factory implements Factory<GetInternetUsageUseCase> {
  private final Provider<UsageRepository> usageRepoProvider;

  public GetInternetUsageUseCase_Factory(Provider<UsageRepository> usageRepoProvider) {
    this.usageRepoProvider = usageRepoProvider;
  }

  @Override
  public GetInternetUsageUseCase get() {
    // Each call returns a newly constructed use case around the repository the provider currently
    // returns.
    return newGetInternetUsageUseCase(usageRepoProvider.get());
  }

  public static GetInternetUsageUseCase_Factory create(
      Provider<UsageRepository> usageRepoProvider) {
    return new GetInternetUsageUseCase_Factory(usageRepoProvider);
  }

  /**
   * Skips the provider for callers holding a repository.
   */
  public static GetInternetUsageUseCase newGetInternetUsageUseCase(UsageRepository usageRepo) {
    return new GetInternetUsageUseCase(usageRepo);
  }
}
