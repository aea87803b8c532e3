/*
 * Produces LocalityViewModel objects: each get call fetches a GetSymetiaLocalityUseCase from the
 * provider and hands it to the constructor through newLocalityViewModel.
 */
package com.symetia.android.myt.support.findus;

import com.symetia.android.myt.services.usecase.GetSymetiaLocalityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalityViewModel_Factory implements Factory<LocalityViewModel> {
  /**
   * Supplies the GetSymetiaLocalityUseCase handed to each new LocalityViewModel.
   */
  private final Provider<GetSymetiaLocalityUseCase> symetiaStoresLocationsUseCaseProvider;

  /**
   * Only stores the provider; the first lookup happens in get.
   */
  public LocalityViewModel_Factory(
      Provider<GetSymetiaLocalityUseCase> symetiaStoresLocationsUseCaseProvider) {
    this.symetiaStoresLocationsUseCaseProvider = symetiaStoresLocationsUseCaseProvider;
  }

  @Override
  public final LocalityViewModel get() {
    // No caching: every call returns a distinct view model built from a fresh provider lookup.
    return newLocalityViewModel(symetiaStoresLocationsUseCaseProvider.get());
  }

  public static LocalityViewModel_Factory create(
      Provider<GetSymetiaLocalityUseCase> symetiaStoresLocationsUseCaseProvider) {
    return new LocalityViewModel_Factory(symetiaStoresLocationsUseCaseProvider);
  }

  /**
   * Usable without a factory instance when the use case is already at hand.
   */
  public static LocalityViewModel newLocalityViewModel(
      GetSymetiaLocalityUseCase symetiaStoresLocationsUseCase) {
    return new LocalityViewModel(symetiaStoresLocationsUseCase);
  }
}
