/*
 * Builds RescheduleViewModel instances and reads the PostSlotUseCase provider again on every get
 * call. create wraps a provider, and the static proxy builds a view model from a use case already
 * at hand.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.services.usecase.PostSlotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleViewModel_Factory implements Factory<RescheduleViewModel> {
  private final Provider<PostSlotUseCase> slotsProvider;

  public RescheduleViewModel_Factory(Provider<PostSlotUseCase> slotsProvider) {
    this.slotsProvider = slotsProvider;
  }

  @Override
  public RescheduleViewModel get() {
    // Returns a new view model on each call, and no instance is kept here.
    return new RescheduleViewModel(slotsProvider.get());
  }

  public static RescheduleViewModel_Factory create(Provider<PostSlotUseCase> slotsProvider) {
    return new RescheduleViewModel_Factory(slotsProvider);
  }

  /** Proxies the {@link RescheduleViewModel} constructor. */
  public static RescheduleViewModel newRescheduleViewModel(PostSlotUseCase psuc) {
    return new RescheduleViewModel(psuc);
  }
}
