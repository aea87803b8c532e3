/*
 * Supplies UsageApi instances by giving WebServiceModule.providesUsageApi an HttpClient taken from
 * its provider. get delegates to the static proxy method, which callers can also use directly with
 * a module and client they already hold; a null module result is rejected.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.UsageApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesUsageApiFactory implements Factory<UsageApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesUsageApiFactory(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public UsageApi get() {
    // Each get asks the provider for an HttpClient before calling the module, so any failure
    // building the client surfaces here first.
    return proxyProvidesUsageApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesUsageApiFactory create(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesUsageApiFactory(module, httpClientProvider);
  }

  public static UsageApi proxyProvidesUsageApi(WebServiceModule instance, HttpClient httpClient) {
    // Turns a null UsageApi from the module into an immediate exception carrying the given
    // message.
    return Preconditions.checkNotNull(
        instance.providesUsageApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
