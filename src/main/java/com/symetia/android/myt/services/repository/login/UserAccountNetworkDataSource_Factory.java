/*
 * Builds UserAccountNetworkDataSource objects around an OAuthApi taken from its provider. Before
 * returning, it sets the Context field through the shared NetworkDataSource_MembersInjector.
 * Construction and context injection are separate steps, so the constructor runs before any
 * context is available.
 */
package com.symetia.android.myt.services.repository.login;

import android.content.Context;

import com.symetia.android.myt.services.api.OAuthApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountNetworkDataSource_Factory implements Factory<UserAccountNetworkDataSource> {
  private final Provider<OAuthApi> oAuthApiProvider;

  private final Provider<Context> contextProvider;

  public UserAccountNetworkDataSource_Factory(Provider<OAuthApi> oAuthApiProvider,
      Provider<Context> contextProvider) {
    this.oAuthApiProvider = oAuthApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UserAccountNetworkDataSource get() {
    // Each get() asks both providers again and returns a new instance.
    UserAccountNetworkDataSource instance = newUserAccountNetworkDataSource(oAuthApiProvider.get());
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UserAccountNetworkDataSource_Factory create(
      Provider<OAuthApi> oAuthApiProvider, Provider<Context> contextProvider) {
    return new UserAccountNetworkDataSource_Factory(oAuthApiProvider, contextProvider);
  }

  /**
   * Performs construction only. A caller using this directly gets an instance with no context
   * until it is injected separately.
   */
  public static UserAccountNetworkDataSource newUserAccountNetworkDataSource(OAuthApi oAuthApi) {
    return new UserAccountNetworkDataSource(oAuthApi);
  }
}
