/*
 * Builds PortInSimViewModel instances and takes a PortInSimUseCase from the provider on each get
 * call. create wraps a provider, and the static proxy builds a view model from a use case already
 * at hand.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.services.usecase.PortInSimUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortInSimViewModel_Factory implements Factory<PortInSimViewModel> {
    private final Provider<PortInSimUseCase> portInSimActivationProvider;

    public PortInSimViewModel_Factory(Provider<PortInSimUseCase> portInSimActivationProvider) {
        this.portInSimActivationProvider = portInSimActivationProvider;
    }

    @Override
    public PortInSimViewModel get() {
        // Makes a new view model on every call and nothing is cached, so any sharing must come
        // from the caller.
        return new PortInSimViewModel(portInSimActivationProvider.get());
    }

    public static PortInSimViewModel_Factory create(Provider<PortInSimUseCase> portInSimActivationProvider) {
        return new PortInSimViewModel_Factory(portInSimActivationProvider);
    }

    /**
     * Proxies the {@link PortInSimViewModel} constructor.
     */
    public static PortInSimViewModel newPortInSimViewModel(PortInSimUseCase pisuc) {
        return new PortInSimViewModel(pisuc);
    }
}
