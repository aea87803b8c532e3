/*
 * Sets the context field of an existing NetworkDataSource, from a provider through injectMembers
 * or from a given Context through the static helper.
 */
package com.symetia.android.myt.services.repository;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkDataSource_MembersInjector implements MembersInjector<NetworkDataSource> {
  private final Provider<Context> contextProvider;

  public NetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NetworkDataSource> create(Provider<Context> contextProvider) {
    return new NetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NetworkDataSource instance) {
    // The Context is fetched on every injection, and any earlier value in the field is replaced.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(NetworkDataSource instance, Context context) {
    instance.context = context;
  }
}
