/*
 * Builds SlotViewModel instances and pulls a GetSlotsUseCase from its provider on each get call.
 * create wraps the provider, and the static proxy takes a use case directly.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.services.usecase.GetSlotsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlotViewModel_Factory implements Factory<SlotViewModel> {
    private final Provider<GetSlotsUseCase> slotsProvider;

    public SlotViewModel_Factory(Provider<GetSlotsUseCase> slotsProvider) {
        this.slotsProvider = slotsProvider;
    }

    @Override
    public SlotViewModel get() {
        // Returns a new view model every time, so any sharing of one instance must come from the
        // caller.
        return new SlotViewModel(slotsProvider.get());
    }

    public static SlotViewModel_Factory create(Provider<GetSlotsUseCase> slotsProvider) {
        return new SlotViewModel_Factory(slotsProvider);
    }

    /** Proxies the {@link SlotViewModel} constructor. */
    public static SlotViewModel newSlotViewModel(GetSlotsUseCase gsuc) {
        return new SlotViewModel(gsuc);
    }
}
