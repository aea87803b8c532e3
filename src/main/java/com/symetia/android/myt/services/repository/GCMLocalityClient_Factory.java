/*
 * Builds a GCMLocalityClient by resolving five dependencies (Context, ServiceProperties,
 * UserAccountManager, Gson and SimpleLiveDataEventBus) from their providers and passing them
 * straight to the constructor. No field injection follows, so the object is complete once the
 * constructor returns. The static newGCMLocalityClient gives the same construction to callers who
 * already hold the five objects.
 */
package com.symetia.android.myt.services.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.symetia.android.myt.services.ServiceProperties;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCMLocalityClient_Factory implements Factory<GCMLocalityClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  /**
   * Holds the Gson provider; the differing name only reflects the constructor parameter and does
   * not change which binding is resolved.
   */
  private final Provider<Gson> gsonValueProvider;

  /**
   * Supplies the SimpleLiveDataEventBus; SimpleLiveDataEventBus_Factory builds a new bus per get,
   * so sharing one bus depends on how this provider is bound.
   */
  private final Provider<SimpleLiveDataEventBus> eventBusProvider;

  public GCMLocalityClient_Factory(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<Gson> gsonValueProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.gsonValueProvider = gsonValueProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GCMLocalityClient get() {
    // Each get resolves all five providers in constructor order before building, so a failure in
    // any provider stops construction and every call yields a new client.
    return newGCMLocalityClient(contextProvider.get(), servicePropertiesProvider.get(), userAccountManagerProvider.get(), gsonValueProvider.get(), eventBusProvider.get());
  }

  public static GCMLocalityClient_Factory create(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<Gson> gsonValueProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new GCMLocalityClient_Factory(contextProvider, servicePropertiesProvider, userAccountManagerProvider, gsonValueProvider, eventBusProvider);
  }

  /**
   * The parameter order must match the GCMLocalityClient constructor exactly; changing that
   * constructor means changing this call and the get method together.
   */
  public static GCMLocalityClient newGCMLocalityClient(Context context,
      ServiceProperties serviceProperties, UserAccountManager userAccountManager, Gson gsonValue,
      SimpleLiveDataEventBus eventBus) {
    return new GCMLocalityClient(context, serviceProperties, userAccountManager, gsonValue, eventBus);
  }
}
