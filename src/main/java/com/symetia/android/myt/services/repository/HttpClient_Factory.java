/*
 * Builds an HttpClient by resolving six dependencies from their providers and passing them to its
 * constructor, in the order Context, ServiceProperties, UserAccountManager, RefreshTokenUseCase,
 * Gson, SimpleLiveDataEventBus. No field injection follows construction. This HttpClient is what
 * the WebServiceModule factories hand to the module when building NotifyApi, OffersApi, OrdersApi
 * and UsageApi, so a change to its dependencies affects all four.
 */
package com.symetia.android.myt.services.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.symetia.android.myt.services.ServiceProperties;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClient_Factory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceProperties> servicePropertiesProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  /**
   * The only dependency this factory has that GCMLocalityClient_Factory and OAuthClient_Factory
   * lack; it is resolved on every get along with the rest.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SimpleLiveDataEventBus> eventBusProvider;

  public HttpClient_Factory(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.servicePropertiesProvider = servicePropertiesProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public HttpClient get() {
    // All six providers are resolved before the constructor runs, and each call builds a separate
    // HttpClient; sharing one client across APIs therefore depends on how the HttpClient binding
    // itself is scoped.
    return newHttpClient(contextProvider.get(), servicePropertiesProvider.get(), userAccountManagerProvider.get(), refreshTokenUseCaseProvider.get(), gsonProvider.get(), eventBusProvider.get());
  }

  public static HttpClient_Factory create(
      Provider<Context> contextProvider,
      Provider<ServiceProperties> servicePropertiesProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Gson> gsonProvider,
      Provider<SimpleLiveDataEventBus> eventBusProvider) {
    // Stores the providers only; no dependency is created until get.
    return new HttpClient_Factory(contextProvider, servicePropertiesProvider, userAccountManagerProvider, refreshTokenUseCaseProvider, gsonProvider, eventBusProvider);
  }

  /**
   * The parameter order mirrors the HttpClient constructor, so adding or reordering constructor
   * parameters needs matching edits here, in get and in create.
   */
  public static HttpClient newHttpClient(Context context, ServiceProperties serviceProperties,
      UserAccountManager userAccountManager, RefreshTokenUseCase refreshTokenUseCase, Gson gson,
      SimpleLiveDataEventBus eventBus) {
    return new HttpClient(context, serviceProperties, userAccountManager, refreshTokenUseCase, gson, eventBus);
  }
}
