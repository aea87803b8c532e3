/*
 * Supplies the Context to an existing SupportNetworkDataSource: injectMembers fetches one from the
 * stored provider on every call and hands it to NetworkDataSource_MembersInjector.injectContext.
 * SupportNetworkDataSource_Factory.get runs the same step right after constructing its instance,
 * so both paths leave the object with its Context set the same way.
 */
package com.symetia.android.myt.services.repository.support;

import android.content.Context;

import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportNetworkDataSource_MembersInjector implements MembersInjector<SupportNetworkDataSource> {
  private final Provider<Context> contextProvider;

  public SupportNetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SupportNetworkDataSource> create(Provider<Context> contextProvider) {
    return new SupportNetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public final void injectMembers(SupportNetworkDataSource instance) {
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
