/*
 * Creates GeoLocationsViewModel instances on demand: get pulls a GetSymetiaStoresLocationsUseCase
 * from the stored provider and passes it to the view model constructor through
 * newGeoLocationsViewModel.
 */
package com.symetia.android.myt.support.findus;

import com.symetia.android.myt.services.usecase.GetSymetiaStoresLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoLocationsViewModel_Factory implements Factory<GeoLocationsViewModel> {
  private final Provider<GetSymetiaStoresLocationsUseCase> symetiaStoresLocationsUseCaseProvider;

  public GeoLocationsViewModel_Factory(
      Provider<GetSymetiaStoresLocationsUseCase> symetiaStoresLocationsUseCaseProvider) {
    this.symetiaStoresLocationsUseCaseProvider = symetiaStoresLocationsUseCaseProvider;
  }

  @Override
  public final GeoLocationsViewModel get() {
    return newGeoLocationsViewModel(symetiaStoresLocationsUseCaseProvider.get());
  }

  public static GeoLocationsViewModel_Factory create(
      Provider<GetSymetiaStoresLocationsUseCase> symetiaStoresLocationsUseCaseProvider) {
    return new GeoLocationsViewModel_Factory(symetiaStoresLocationsUseCaseProvider);
  }

  /**
   * Static so a view model can be built directly from a use case already obtained, bypassing the
   * provider.
   */
  public static GeoLocationsViewModel newGeoLocationsViewModel(
      GetSymetiaStoresLocationsUseCase symetiaStoresLocationsUseCase) {
    return new GeoLocationsViewModel(symetiaStoresLocationsUseCase);
  }
}
