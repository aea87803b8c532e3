/*
 * Builds an OAuthClient from a Context, ServiceProperties, UserAccountManager, Gson and
 * SimpleLiveDataEventBus, all resolved from providers at get time and passed to the constructor.
 * The parameter types match GCMLocalityClient's, but the identity-prefixed providers are whatever
 * bindings the caller of create supplies. This OAuthClient is the object
 * WebServiceModule_ProvidesOAuthApiFactory passes into providesOAuthApi.
 */
package com.symetia.android.myt.services.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.symetia.android.myt.services.ServiceProperties;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthClient_Factory implements Factory<OAuthClient> {
  /**
   * Supplies the Context handed to OAuthClient as its first argument; which Context binding it
   * resolves to is fixed by whoever calls create.
   */
  private final Provider<Context> identityContextProvider;

  /**
   * Supplies the ServiceProperties given to OAuthClient; the identity prefix is only a name and
   * selects nothing on its own.
   */
  private final Provider<ServiceProperties> identityPropertiesProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<Gson> gsonValueProvider;

  private final Provider<SimpleLiveDataEventBus> eventBusProvider;

  public OAuthClient_Factory(
      Provider<Context> identityContextProvider,
      Provider<ServiceProperties> identityPropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<Gson> gsonValueProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    this.identityContextProvider = identityContextProvider;
    this.identityPropertiesProvider = identityPropertiesProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.gsonValueProvider = gsonValueProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public OAuthClient get() {
    // All five dependencies are resolved in constructor order before building, and each call
    // produces a new OAuthClient.
    return newOAuthClient(identityContextProvider.get(), identityPropertiesProvider.get(), userAccountManagerProvider.get(), gsonValueProvider.get(), eventBusProvider.get());
  }

  public static OAuthClient_Factory create(
      Provider<Context> identityContextProvider,
      Provider<ServiceProperties> identityPropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<Gson> gsonValueProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    return new OAuthClient_Factory(identityContextProvider, identityPropertiesProvider, userAccountManagerProvider, gsonValueProvider, eventBusProvider);
  }

  /**
   * The parameter order must track the OAuthClient constructor; changing it requires matching
   * edits in get and create.
   */
  public static OAuthClient newOAuthClient(Context identityContext,
      ServiceProperties identityProperties, UserAccountManager userAccountManager, Gson gsonValue,
      SimpleLiveDataEventBus eventBus) {
    return new OAuthClient(identityContext, identityProperties, userAccountManager, gsonValue, eventBus);
  }
}
