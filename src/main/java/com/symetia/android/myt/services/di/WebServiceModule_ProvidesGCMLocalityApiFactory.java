/*
 * Supplies a GCMLocalityApi by passing a GCMLocalityClient to
 * WebServiceModule.providesGCMLocalityApi. get() takes the client from the provider and forwards
 * it through the static proxy. The proxy checks that the module returned a non-null API.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.GCMLocalityApi;
import com.symetia.android.myt.services.repository.GCMLocalityClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesGCMLocalityApiFactory implements Factory<GCMLocalityApi> {
  private final WebServiceModule module;

  /**
   * Despite its name, this provider yields a GCMLocalityClient, not an HttpClient.
   */
  private final Provider<GCMLocalityClient> httpClientProvider;

  public WebServiceModule_ProvidesGCMLocalityApiFactory(WebServiceModule module,
      Provider<GCMLocalityClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final GCMLocalityApi get() {
    // Resolves the locality client on each call and keeps no API instance between calls.
    return proxyProvidesGCMLocalityApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesGCMLocalityApiFactory create(WebServiceModule module,
      Provider<GCMLocalityClient> httpClientProvider) {
    return new WebServiceModule_ProvidesGCMLocalityApiFactory(module, httpClientProvider);
  }

  public static GCMLocalityApi proxyProvidesGCMLocalityApi(WebServiceModule instance,
      GCMLocalityClient httpClient) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.providesGCMLocalityApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
