/*
 * Creates UsageNetworkDataSource objects: get fetches a UsageApi from its provider, builds the
 * instance with newUsageNetworkDataSource, then gives it a Context through
 * NetworkDataSource_MembersInjector before returning it. Both providers are read again on every
 * get call.
 */
package com.symetia.android.myt.services.repository.usage;

import android.content.Context;

import com.symetia.android.myt.services.api.UsageApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsageNetworkDataSource_Factory implements Factory<UsageNetworkDataSource> {
  private final Provider<UsageApi> usageApiProvider;

  private final Provider<Context> contextProvider;

  public UsageNetworkDataSource_Factory(Provider<UsageApi> usageApiProvider,
      Provider<Context> contextProvider) {
    this.usageApiProvider = usageApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UsageNetworkDataSource get() {
    UsageNetworkDataSource instance = newUsageNetworkDataSource(usageApiProvider.get());
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UsageNetworkDataSource_Factory create(Provider<UsageApi> usageApiProvider,
      Provider<Context> contextProvider) {
    return new UsageNetworkDataSource_Factory(usageApiProvider, contextProvider);
  }

  /**
   * Public and static so code can construct a UsageNetworkDataSource directly; an object made this
   * way has no Context until it is injected separately.
   */
  public static UsageNetworkDataSource newUsageNetworkDataSource(UsageApi usageApi) {
    return new UsageNetworkDataSource(usageApi);
  }
}
