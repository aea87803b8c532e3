/*
 * Supplies a BillingApi built by WebServiceModule.providesBillingApi from an HttpClient. get()
 * obtains the client from its provider, then goes through the static proxy. The proxy calls the
 * module and rejects a null result.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.BillingApi;
import com.symetia.android.myt.services.repository.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesBillingApiFactory implements Factory<BillingApi> {
  private final WebServiceModule module;

  private final Provider<HttpClient> httpClientProvider;

  public WebServiceModule_ProvidesBillingApiFactory(WebServiceModule module,
      Provider<HttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final BillingApi get() {
    // Retrieves the HTTP client on every call and stores no BillingApi between calls.
    return proxyProvidesBillingApi(module, httpClientProvider.get());
  }

  public static WebServiceModule_ProvidesBillingApiFactory create(WebServiceModule module,
      Provider<HttpClient> httpClientProvider) {
    return new WebServiceModule_ProvidesBillingApiFactory(module, httpClientProvider);
  }

  public static BillingApi proxyProvidesBillingApi(WebServiceModule instance,
      HttpClient httpClient) {
    // A module method returning null makes Dagger's checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesBillingApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
