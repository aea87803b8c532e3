/*
 * Builds a CustomerApi by handing an HttpClient to WebServiceModule.providesCustomerApi. Only the
 * module and the client provider are kept. Each get() call resolves the client and forwards it to
 * the static proxy, which guards against a null API.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesCustomerApiFactory implements Factory<CustomerApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesCustomerApiFactory(WebServiceModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final CustomerApi get() {
    // Asks for the client on each invocation, so reuse of the API object depends on the provider
    // and the module, not on this class.
    return proxyProvidesCustomerApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesCustomerApiFactory create(WebServiceModule module,
      Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesCustomerApiFactory(module, httpClientProvider);
  }

  public static CustomerApi proxyProvidesCustomerApi(WebServiceModule instance,
      HttpClient httpClient) {
    // Converts a null return from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCustomerApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
