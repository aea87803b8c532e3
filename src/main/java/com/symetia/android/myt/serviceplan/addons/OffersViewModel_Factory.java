/*
 * Builds OffersViewModel instances for injection, each one from a GetMediaOffersUseCase fetched
 * from the stored provider.
 */
package com.symetia.android.myt.serviceplan.addons;

import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<GetMediaOffersUseCase> mediaOffersUseCaseProvider;

  public OffersViewModel_Factory(
      Provider<GetMediaOffersUseCase> mediaOffersUseCaseProvider) {
    this.mediaOffersUseCaseProvider = mediaOffersUseCaseProvider;
  }

  @Override
  public OffersViewModel get() {
    // Every call constructs a new view model and queries the provider again, so nothing is cached
    // here.
    return new OffersViewModel(mediaOffersUseCaseProvider.get());
  }

  public static OffersViewModel_Factory create(
      Provider<GetMediaOffersUseCase> mediaOffersUseCaseProvider) {
    return new OffersViewModel_Factory(mediaOffersUseCaseProvider);
  }

  public static OffersViewModel newOffersViewModel(
      GetMediaOffersUseCase mediaOffersUseCase) {
    // Lets a caller that already holds a use case build the view model directly, bypassing any
    // provider.
    return new OffersViewModel(mediaOffersUseCase);
  }
}
