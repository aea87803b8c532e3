/*
 * Builds AppLockManager instances and asks the Context provider for a context on every get call.
 * The static proxy builds one from a context already at hand.
 */
package com.symetia.android.myt.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockManager_Factory implements Factory<AppLockManager> {
  private final Provider<Context> contextProvider;

  public AppLockManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockManager get() {
    // Makes a new manager on each call, and nothing is kept here.
    return new AppLockManager(contextProvider.get());
  }

  public static AppLockManager_Factory create(Provider<Context> contextProvider) {
    return new AppLockManager_Factory(contextProvider);
  }

  /** Proxies the {@link AppLockManager} constructor. */
  public static AppLockManager newAppLockManager(Context context) {
    return new AppLockManager(context);
  }
}
