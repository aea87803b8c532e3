/*
 * Injects only the Context field into an already built UserAccountNetworkDataSource. It takes a
 * fresh value from the context provider and uses the shared NetworkDataSource_MembersInjector
 * helper, the same step the factory performs after construction.
 */
package com.symetia.android.myt.services.repository.login;

import android.content.Context;

import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountNetworkDataSource_MembersInjector implements MembersInjector<UserAccountNetworkDataSource> {
  private final Provider<Context> contextProvider;

  public UserAccountNetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UserAccountNetworkDataSource> create(
      Provider<Context> contextProvider) {
    return new UserAccountNetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public final void injectMembers(UserAccountNetworkDataSource instance) {
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
