/*
 * Builds ChangePasswordService instances from two providers, a Context and the ServiceProperties,
 * and reads each again on every get call. create wraps the providers, and the static proxy takes
 * both values directly in the same order.
 */
package com.symetia.android.myt.profile;

import android.content.Context;

import com.symetia.android.myt.services.ServiceProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordService_Factory implements Factory<ChangePasswordService> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  public ChangePasswordService_Factory(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    this.contextProvider = contextProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
  }

  @Override
  public ChangePasswordService get() {
    // Arguments go in constructor order with the context first. A new service is built on each
    // call, and none is cached.
    return new ChangePasswordService(
        contextProvider.get(), servicePropertiesProvider.get());
  }

  public static ChangePasswordService_Factory create(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider) {
    return new ChangePasswordService_Factory(contextProvider, servicePropertiesProvider);
  }

  /** Proxies the {@link ChangePasswordService} constructor. */
  public static ChangePasswordService newChangePasswordService(
      Context context, ServiceProperties servicePropertiesUtil) {
    return new ChangePasswordService(context, servicePropertiesUtil);
  }
}
