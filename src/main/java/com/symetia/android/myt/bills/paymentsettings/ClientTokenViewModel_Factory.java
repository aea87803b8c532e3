/*
 * Creates client token view models from a single provider of the client token use case, either on
 * each get call or directly from a supplied use case.
 */
package com.symetia.android.myt.bills.paymentsettings;

import com.symetia.android.myt.services.usecase.GetClientTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientTokenViewModel_Factory implements Factory<ClientTokenViewModel> {
  private final Provider<GetClientTokenUseCase> clientTokenProvider;

  public ClientTokenViewModel_Factory(Provider<GetClientTokenUseCase> clientTokenProvider) {
    this.clientTokenProvider = clientTokenProvider;
  }

  /**
   * Produces a new view model on each call and reads the provider each time.
   */
  @Override
  public final ClientTokenViewModel get() {
    return new ClientTokenViewModel(clientTokenProvider.get());
  }

  public static ClientTokenViewModel_Factory create(
      Provider<GetClientTokenUseCase> clientTokenProvider) {
    return new ClientTokenViewModel_Factory(clientTokenProvider);
  }

  /**
   * Takes the given use case as is, with no provider lookup.
   */
  public static ClientTokenViewModel newClientTokenViewModel(GetClientTokenUseCase clientToken) {
    return new ClientTokenViewModel(clientToken);
  }
}
