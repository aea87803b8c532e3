/*
 * Supplies NotificationDeliveryStatusUseCase instances to Dagger. The factory stores a Provider of
 * NotifyRepository, and get() resolves it and forwards the repository to the static helper, the
 * one place here where the use case's constructor is called.
 */
package com.symetia.android.myt.services.usecase.notify;

import com.symetia.android.myt.services.repository.notify.NotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDeliveryStatusUseCase_Factory implements
    Factory<NotificationDeliveryStatusUseCase> {
  private final Provider<NotifyRepository> notifyRepositoryProvider;

  public NotificationDeliveryStatusUseCase_Factory(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    this.notifyRepositoryProvider = notifyRepositoryProvider;
  }

  @Override
  public NotificationDeliveryStatusUseCase get() {
    // Resolving the provider inside get(), not in the constructor, delays fetching the repository
    // until a use case is requested.
    return newNotificationDeliveryStatusUseCase(notifyRepositoryProvider.get());
  }

  public static NotificationDeliveryStatusUseCase_Factory create(
      Provider<NotifyRepository> notifyRepositoryProvider) {
    return new NotificationDeliveryStatusUseCase_Factory(notifyRepositoryProvider);
  }

  public static NotificationDeliveryStatusUseCase newNotificationDeliveryStatusUseCase(
      NotifyRepository notifyRepository) {
    return new NotificationDeliveryStatusUseCase(notifyRepository);
  }
}
