/*
 * Supplies OAuthApi instances by passing an OAuthClient, not the general HttpClient, to
 * WebServiceModule.providesOAuthApi. The instance path through get and the static proxy method
 * both end in that module call, and a null result is rejected instead of returned.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.api.OAuthApi;
import com.symetia.android.myt.services.repository.OAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceModule_ProvidesOAuthApiFactory implements Factory<OAuthApi> {
  private final WebServiceModule module;

  private final Provider<OAuthClient> identityHttpClientProvider;

  public WebServiceModule_ProvidesOAuthApiFactory(
      WebServiceModule module, Provider<OAuthClient> identityHttpClientProvider) {
    this.module = module;
    this.identityHttpClientProvider = identityHttpClientProvider;
  }

  @Override
  public OAuthApi get() {
    // The OAuthClient is pulled from its provider on each get, so sharing across results depends
    // on that provider's scoping.
    return proxyProvidesOAuthApi(module, identityHttpClientProvider.get());
  }

  public static WebServiceModule_ProvidesOAuthApiFactory create(
      WebServiceModule module, Provider<OAuthClient> identityHttpClientProvider) {
    return new WebServiceModule_ProvidesOAuthApiFactory(module, identityHttpClientProvider);
  }

  public static OAuthApi proxyProvidesOAuthApi(
      WebServiceModule instance, OAuthClient identityHttpClient) {
    // A null from providesOAuthApi raises an exception here rather than reaching code that injects
    // OAuthApi.
    return Preconditions.checkNotNull(
        instance.providesOAuthApi(identityHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
