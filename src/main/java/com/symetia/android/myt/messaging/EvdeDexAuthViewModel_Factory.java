/*
 * Supplies EvdeDexAuthViewModel instances to the Dagger object graph. The graph passes a Provider
 * of the use case to create(), and each get() hands the use case that provider currently yields to
 * the view model constructor.
 */
package com.symetia.android.myt.messaging;

import com.symetia.android.myt.services.usecase.EvdeDexAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new EvdeDexAuthViewModel and takes the use case from its provider at
 * that moment.
 */
public final class EvdeDexAuthViewModel_Factory implements Factory<EvdeDexAuthViewModel> {
    /**
     * This provider is asked again on every get(). The provider, not this class, decides whether
     * that returns one shared use case or a new one each time.
     */
    private final Provider<EvdeDexAuthUseCase> evdeDexAuthUseCaseProvider;

    public EvdeDexAuthViewModel_Factory(
            Provider<EvdeDexAuthUseCase> evdeDexAuthUseCaseProvider) {
        this.evdeDexAuthUseCaseProvider = evdeDexAuthUseCaseProvider;
    }

    @Override
    public final EvdeDexAuthViewModel get() {
        return newEvdeDexAuthViewModel(evdeDexAuthUseCaseProvider.get());
    }

    public static EvdeDexAuthViewModel_Factory create(
            Provider<EvdeDexAuthUseCase> evdeDexAuthUseCaseProvider) {
        return new EvdeDexAuthViewModel_Factory(evdeDexAuthUseCaseProvider);
    }

    /**
     * This static path builds the view model from a use case the caller already holds, with no
     * provider involved.
     */
    public static EvdeDexAuthViewModel newEvdeDexAuthViewModel(
            EvdeDexAuthUseCase evdeDexAuthUseCase) {
        return new EvdeDexAuthViewModel(evdeDexAuthUseCase);
    }
}
