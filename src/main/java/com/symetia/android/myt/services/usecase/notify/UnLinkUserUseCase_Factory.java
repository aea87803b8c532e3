/*
 * Supplies UnLinkUserUseCase instances to Dagger. create wraps a Provider of NotifyRepository, and
 * each get() resolves that provider and passes the repository to newUnLinkUserUseCase, so every
 * call returns a new use case.
 */
package com.symetia.android.myt.services.usecase.notify;

import com.symetia.android.myt.services.repository.notify.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnLinkUserUseCase_Factory implements Factory<UnLinkUserUseCase> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public UnLinkUserUseCase_Factory(Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public UnLinkUserUseCase get() {
    // Pulls the repository at request time rather than holding one in the factory.
    return newUnLinkUserUseCase(notifyRepositoryProvider.get());
  }

  public static UnLinkUserUseCase_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new UnLinkUserUseCase_Factory(notifyRepositoryProvider);
  }

  public static UnLinkUserUseCase newUnLinkUserUseCase(NotifyRepository notifyRepository) {
    return new UnLinkUserUseCase(notifyRepository);
  }
}
