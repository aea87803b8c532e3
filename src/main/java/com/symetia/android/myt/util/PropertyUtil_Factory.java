/*
 * Builds a PropertyUtil on top of an EnvironmentManager. Because Dagger's Factory extends
 * Provider, an EnvironmentManager_Factory can be passed in as the Provider.
 */
package com.symetia.android.myt.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyUtil_Factory implements Factory<PropertyUtil> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public PropertyUtil_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public PropertyUtil get() {
    // When EnvironmentManager_Factory is the Provider, each call also builds a new
    // EnvironmentManager.
    return newPropertyUtil(environmentManagerProvider.get());
  }

  public static PropertyUtil_Factory create(Provider<EnvironmentManager> environmentManagerProvider) {
    return new PropertyUtil_Factory(environmentManagerProvider);
  }

  public static PropertyUtil newPropertyUtil(EnvironmentManager environmentManager) {
    return new PropertyUtil(environmentManager);
  }
}
