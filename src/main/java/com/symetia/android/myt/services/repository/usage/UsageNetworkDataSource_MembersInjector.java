/*
 * Injects only the Context into an existing UsageNetworkDataSource, taking a value from the stored
 * provider on each injectMembers call and delegating to
 * NetworkDataSource_MembersInjector.injectContext. The UsageApi is not handled here because
 * UsageNetworkDataSource_Factory passes it through the constructor.
 */
package com.symetia.android.myt.services.repository.usage;

import android.content.Context;

import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageNetworkDataSource_MembersInjector implements MembersInjector<UsageNetworkDataSource> {
  private final Provider<Context> contextProvider;

  public UsageNetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UsageNetworkDataSource> create(Provider<Context> contextProvider) {
    return new UsageNetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public final void injectMembers(UsageNetworkDataSource instance) {
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
