/*
 * Supplies NotifyApi instances by handing an HttpClient, fetched from its provider, to
 * WebServiceModule.providesNotifyApi. get, create and the static proxy method all route through
 * that one module call, and the null check makes a null module result fail fast.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.NotifyApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesNotifyApiFactory implements Factory<NotifyApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesNotifyApiFactory(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public NotifyApi get() {
    // The HttpClient is requested anew on every get call, so whether successive NotifyApi objects
    // share a client depends on how that provider is scoped.
    return proxyProvidesNotifyApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesNotifyApiFactory create(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesNotifyApiFactory(module, httpClientProvider);
  }

  public static NotifyApi proxyProvidesNotifyApi(WebServiceModule instance, HttpClient httpClient) {
    // Dagger's checkNotNull throws with the given message when the module returns null, so callers
    // of get never receive a null NotifyApi.
    return Preconditions.checkNotNull(
        instance.providesNotifyApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
