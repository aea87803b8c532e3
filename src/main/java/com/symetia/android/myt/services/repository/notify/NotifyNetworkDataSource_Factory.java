/*
 * Builds NotifyNetworkDataSource objects in two steps: get constructs one through
 * newNotifyNetworkDataSource with a NotifyApi from its provider, then sets its Context through the
 * NetworkDataSource_MembersInjector helper before returning it. create wraps the constructor, and
 * newNotifyNetworkDataSource can be called directly when no member injection is wanted.
 */
package com.symetia.android.myt.services.repository.notify;

import android.content.Context;

import com.symetia.android.myt.services.api.NotifyApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyNetworkDataSource_Factory implements Factory<NotifyNetworkDataSource> {
  private final Provider<NotifyApi> notifyApiProvider;

  private final Provider<Context> contextProvider;

  public NotifyNetworkDataSource_Factory(Provider<NotifyApi> notifyApiProvider,
      Provider<Context> contextProvider) {
    this.notifyApiProvider = notifyApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final NotifyNetworkDataSource get() {
    NotifyNetworkDataSource instance =
        newNotifyNetworkDataSource(notifyApiProvider.get());
    // The Context is set only after construction, so the NotifyNetworkDataSource constructor
    // cannot rely on it.
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static NotifyNetworkDataSource_Factory create(
      Provider<NotifyApi> notifyApiProvider, Provider<Context> contextProvider) {
    return new NotifyNetworkDataSource_Factory(notifyApiProvider, contextProvider);
  }

  public static NotifyNetworkDataSource newNotifyNetworkDataSource(NotifyApi notifyApi) {
    return new NotifyNetworkDataSource(notifyApi);
  }
}
