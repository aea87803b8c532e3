/*
 * Supplies RegisterTokenUseCase instances to Dagger: the factory keeps a Provider of
 * NotifyRepository, and get() resolves it on each call and builds the use case through
 * newRegisterTokenUseCase.
 */
package com.symetia.android.myt.services.usecase.notify;

import com.symetia.android.myt.services.repository.notify.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTokenUseCase_Factory implements Factory<RegisterTokenUseCase> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public RegisterTokenUseCase_Factory(Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public RegisterTokenUseCase get() {
    return newRegisterTokenUseCase(notifyRepositoryProvider.get());
  }

  public static RegisterTokenUseCase_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new RegisterTokenUseCase_Factory(notifyRepositoryProvider);
  }

  /**
   * Static so code that already holds a NotifyRepository can build the use case without a
   * provider.
   */
  public static RegisterTokenUseCase newRegisterTokenUseCase(NotifyRepository notifyRepository) {
    return new RegisterTokenUseCase(notifyRepository);
  }
}
