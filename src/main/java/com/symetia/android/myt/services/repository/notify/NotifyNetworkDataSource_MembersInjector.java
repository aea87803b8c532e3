/*
 * Sets the Context on a NotifyNetworkDataSource that already exists, taking a fresh value from the
 * held provider on each injectMembers call and delegating the assignment to
 * NetworkDataSource_MembersInjector.injectContext. It does the same member step that
 * NotifyNetworkDataSource_Factory.get performs after construction.
 */
package com.symetia.android.myt.services.repository.notify;

import android.content.Context;

import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyNetworkDataSource_MembersInjector implements MembersInjector<NotifyNetworkDataSource> {
  private final Provider<Context> contextProvider;

  public NotifyNetworkDataSource_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NotifyNetworkDataSource> create(Provider<Context> contextProvider) {
    return new NotifyNetworkDataSource_MembersInjector(contextProvider);
  }

  @Override
  public final void injectMembers(NotifyNetworkDataSource instance) {
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
