/*
 * Builds an EnvironmentManager from a Context and a SharedPreferences, each taken from its own
 * Provider.
 */
package com.symetia.android.myt.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public EnvironmentManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EnvironmentManager get() {
    // Both Providers are queried on every call, Context before SharedPreferences, so each call
    // builds a fresh EnvironmentManager from whatever those bindings return.
    return newEnvironmentManager(contextProvider.get(), preferencesProvider.get());
  }

  public static EnvironmentManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new EnvironmentManager_Factory(contextProvider, preferencesProvider);
  }

  /**
   * The argument order, Context then SharedPreferences, matches the constructor. Callers holding
   * both objects can use this and bypass the Providers.
   */
  public static EnvironmentManager newEnvironmentManager(Context context,
      SharedPreferences preferences) {
    return new EnvironmentManager(context, preferences);
  }
}
