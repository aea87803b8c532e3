/*
 * Obtains a CustomerSupportApi from WebServiceModule.providesCustomerSupportApi, given an
 * HttpClient. The factory stores the module and a client provider. get() pulls the client and
 * passes both to the static proxy, which calls the module method and refuses null.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.CustomerSupportApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesCustomerSupportApiFactory implements Factory<CustomerSupportApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesCustomerSupportApiFactory(WebServiceModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final CustomerSupportApi get() {
    // The client is looked up on every call and the resulting API is not cached, so each call
    // reaches the module again.
    return proxyProvidesCustomerSupportApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesCustomerSupportApiFactory create(
      WebServiceModule module, Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesCustomerSupportApiFactory(module, httpClientProvider);
  }

  public static CustomerSupportApi proxyProvidesCustomerSupportApi(WebServiceModule instance,
      HttpClient httpClient) {
    // Fails with a NullPointerException and this message whenever the module produces null,
    // keeping null out of the object graph.
    return Preconditions.checkNotNull(instance.providesCustomerSupportApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
