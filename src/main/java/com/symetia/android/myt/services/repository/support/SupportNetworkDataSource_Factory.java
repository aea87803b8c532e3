/*
 * Builds SupportNetworkDataSource objects: get asks its providers for a CustomerSupportApi and a
 * GCMLocalityApi, passes both to the constructor through newSupportNetworkDataSource, then sets
 * the Context with the NetworkDataSource_MembersInjector helper. The three providers are kept from
 * construction and queried again on every get call. create is a static wrapper around the
 * constructor.
 */
package com.symetia.android.myt.services.repository.support;

import android.content.Context;

import com.symetia.android.myt.services.api.CustomerSupportApi;
import com.symetia.android.myt.services.api.GCMLocalityApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNetworkDataSource_Factory implements Factory<SupportNetworkDataSource> {
  private final Provider<CustomerSupportApi> supportApiProvider;

  private final Provider<GCMLocalityApi> localityApiProvider;

  private final Provider<Context> contextProvider;

  public SupportNetworkDataSource_Factory(Provider<CustomerSupportApi> supportApiProvider,
      Provider<GCMLocalityApi> localityApiProvider, Provider<Context> contextProvider) {
    this.supportApiProvider = supportApiProvider;
    this.localityApiProvider = localityApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final SupportNetworkDataSource get() {
    // If any provider throws here or on the Context line below, the exception propagates and no
    // instance is returned.
    SupportNetworkDataSource instance =
        newSupportNetworkDataSource(supportApiProvider.get(), localityApiProvider.get());
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SupportNetworkDataSource_Factory create(
      Provider<CustomerSupportApi> supportApiProvider,
      Provider<GCMLocalityApi> localityApiProvider, Provider<Context> contextProvider) {
    return new SupportNetworkDataSource_Factory(supportApiProvider, localityApiProvider,
        contextProvider);
  }

  /**
   * Static so callers can build a SupportNetworkDataSource without providers; an object made this
   * way has no Context set.
   */
  public static SupportNetworkDataSource newSupportNetworkDataSource(
      CustomerSupportApi supportApi, GCMLocalityApi localityApi) {
    return new SupportNetworkDataSource(supportApi, localityApi);
  }
}
