/*
 * Builds MobileToWebViewModel instances from a GetMobileToWebSsoUseCase and an
 * EncryptSsoParamUseCase. The Factory get method reads both providers on each call and so returns
 * a new view model every time. newMobileToWebViewModel takes ready instances and skips the
 * providers.
 */
package com.symetia.android.myt.main;

import com.symetia.android.myt.services.usecase.EncryptSsoParamUseCase;
import com.symetia.android.myt.services.usecase.GetMobileToWebSsoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileToWebViewModel_Factory implements Factory<MobileToWebViewModel> {
    private final Provider<GetMobileToWebSsoUseCase> externalUseCaseProvider;

    private final Provider<EncryptSsoParamUseCase> encryptParamUseCaseProvider;

    public MobileToWebViewModel_Factory(
            Provider<GetMobileToWebSsoUseCase> externalUseCaseProvider,
            Provider<EncryptSsoParamUseCase> encryptParamUseCaseProvider) {
        this.externalUseCaseProvider = externalUseCaseProvider;
        this.encryptParamUseCaseProvider = encryptParamUseCaseProvider;
    }

    @Override
    public MobileToWebViewModel get() {
        // Arguments go in the constructor's order: the SSO use case first, the encryption use case
        // second.
        return new MobileToWebViewModel(externalUseCaseProvider.get(), encryptParamUseCaseProvider.get());
    }

    public static MobileToWebViewModel_Factory create(
            Provider<GetMobileToWebSsoUseCase> externalUseCaseProvider,
            Provider<EncryptSsoParamUseCase> encryptParamUseCaseProvider) {
        return new MobileToWebViewModel_Factory(externalUseCaseProvider, encryptParamUseCaseProvider);
    }

    public static MobileToWebViewModel newMobileToWebViewModel(
            GetMobileToWebSsoUseCase externalUseCase, EncryptSsoParamUseCase encryptParamUseCase) {
        return new MobileToWebViewModel(externalUseCase, encryptParamUseCase);
    }
}
