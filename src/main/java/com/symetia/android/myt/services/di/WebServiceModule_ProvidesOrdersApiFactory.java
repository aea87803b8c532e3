/*
 * Supplies OrdersApi instances by giving WebServiceModule.providesOrdersApi an HttpClient taken
 * from its provider. get delegates to the static proxy method, which callers can also use directly
 * with a module and client they already hold; a null module result is rejected.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesOrdersApiFactory implements Factory<OrdersApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesOrdersApiFactory(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public OrdersApi get() {
    // Each get asks the provider for an HttpClient before calling the module, so any failure
    // building the client surfaces here first.
    return proxyProvidesOrdersApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesOrdersApiFactory create(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesOrdersApiFactory(module, httpClientProvider);
  }

  public static OrdersApi proxyProvidesOrdersApi(WebServiceModule instance, HttpClient httpClient) {
    // Turns a null OrdersApi from the module into an immediate exception carrying the given
    // message.
    return Preconditions.checkNotNull(
        instance.providesOrdersApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
