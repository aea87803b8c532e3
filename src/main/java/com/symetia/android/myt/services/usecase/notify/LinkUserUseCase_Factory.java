/*
 * Supplies LinkUserUseCase instances to Dagger: create wraps a Provider of NotifyRepository, and
 * each get() takes a repository from it and passes it to the static newLinkUserUseCase helper.
 */
package com.symetia.android.myt.services.usecase.notify;

import com.symetia.android.myt.services.repository.notify.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkUserUseCase_Factory implements Factory<LinkUserUseCase> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public LinkUserUseCase_Factory(Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public LinkUserUseCase get() {
    // Builds a new use case per call; whether calls share one repository depends on how the
    // provider is bound.
    return newLinkUserUseCase(notifyRepositoryProvider.get());
  }

  public static LinkUserUseCase_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new LinkUserUseCase_Factory(notifyRepositoryProvider);
  }

  public static LinkUserUseCase newLinkUserUseCase(NotifyRepository notifyRepository) {
    return new LinkUserUseCase(notifyRepository);
  }
}
