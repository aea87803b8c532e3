/*
 * Supplies GetSymetiaStoresLocationsUseCase to Dagger. The constructor stores a SupportRepository
 * provider; get pulls a repository from it and hands it to the static builder, which constructs a
 * new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.support.SupportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSymetiaStoresLocationsUseCase_Factory implements Factory<GetSymetiaStoresLocationsUseCase> {
  /**
   * Kept as a provider so the repository is looked up on each get, not when the factory is
   * created.
   */
  private final Provider<SupportRepository> supportRepoProvider;

  public GetSymetiaStoresLocationsUseCase_Factory(Provider<SupportRepository> supportRepoProvider) {
    this.supportRepoProvider = supportRepoProvider;
  }

  @Override
  public GetSymetiaStoresLocationsUseCase get() {
    return newGetSymetiaStoresLocationsUseCase(supportRepoProvider.get());
  }

  public static GetSymetiaStoresLocationsUseCase_Factory create(Provider<SupportRepository> supportRepoProvider) {
    return new GetSymetiaStoresLocationsUseCase_Factory(supportRepoProvider);
  }

  public static GetSymetiaStoresLocationsUseCase newGetSymetiaStoresLocationsUseCase(SupportRepository supportRepo) {
    return new GetSymetiaStoresLocationsUseCase(supportRepo);
  }
}
