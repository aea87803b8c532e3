/*
 * Supplies UpdateTokenUseCase instances to Dagger: the factory holds a Provider of
 * NotifyRepository, and get() resolves it and hands the repository to the static
 * newUpdateTokenUseCase helper.
 */
package com.symetia.android.myt.services.usecase.notify;

import com.symetia.android.myt.services.repository.notify.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTokenUseCase_Factory implements Factory<UpdateTokenUseCase> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public UpdateTokenUseCase_Factory(Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public UpdateTokenUseCase get() {
    // A new use case on each call; whether calls share one NotifyRepository depends on how the
    // provider is bound.
    return newUpdateTokenUseCase(notifyRepositoryProvider.get());
  }

  public static UpdateTokenUseCase_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new UpdateTokenUseCase_Factory(notifyRepositoryProvider);
  }

  public static UpdateTokenUseCase newUpdateTokenUseCase(NotifyRepository notifyRepository) {
    return new UpdateTokenUseCase(notifyRepository);
  }
}
