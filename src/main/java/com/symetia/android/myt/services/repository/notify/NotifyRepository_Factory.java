/*
 * Produces NotifyRepository instances by asking its provider for a NotifyNetworkDataSource and
 * passing it to the NotifyRepository constructor through newNotifyRepository. Unlike the support
 * and usage repository factories, get sets nothing on the result after construction, so no base
 * URL or database source is injected by this path.
 */
package com.symetia.android.myt.services.repository.notify;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyRepository_Factory implements Factory<NotifyRepository> {
  private final Provider<NotifyNetworkDataSource> notifyNetworkDataSourceProvider;

  public NotifyRepository_Factory(Provider<NotifyNetworkDataSource> notifyNetworkDataSourceProvider) {
    this.notifyNetworkDataSourceProvider = notifyNetworkDataSourceProvider;
  }

  @Override
  public final NotifyRepository get() {
    return newNotifyRepository(notifyNetworkDataSourceProvider.get());
  }

  public static NotifyRepository_Factory create(
      Provider<NotifyNetworkDataSource> notifyNetworkDataSourceProvider) {
    return new NotifyRepository_Factory(notifyNetworkDataSourceProvider);
  }

  public static NotifyRepository newNotifyRepository(
      NotifyNetworkDataSource notifyNetworkDataSource) {
    return new NotifyRepository(notifyNetworkDataSource);
  }
}
