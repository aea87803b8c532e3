/*
 * Supplies the Context field of an existing CustomerNetworkDataSource, the only member injection
 * this type needs. It delegates to the shared NetworkDataSource injector, passing a fresh value
 * from the context provider.
 */
package com.symetia.android.myt.services.repository.customer;

import android.content.Context;

import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerNetworkDataSource_MembersInjector implements MembersInjector<CustomerNetworkDataSource> {
  private final Provider<Context> contextProvider;

  public CustomerNetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CustomerNetworkDataSource> create(Provider<Context> contextProvider) {
    return new CustomerNetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public final void injectMembers(CustomerNetworkDataSource instance) {
    // Performs the same context injection that CustomerNetworkDataSource_Factory.get applies right
    // after construction.
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
