/*
 * Constructs a new SimpleLiveDataEventBus, which needs no dependencies, on every get call.
 */
package com.symetia.android.myt.services.model;

import dagger.internal.Factory;

public final class SimpleLiveDataEventBus_Factory implements Factory<SimpleLiveDataEventBus> {
  /**
   * The factory holds no state, so create hands out this one shared instance; every get on it
   * still builds a separate bus.
   */
  private static final SimpleLiveDataEventBus_Factory INSTANCE = new SimpleLiveDataEventBus_Factory();

  @Override
  public SimpleLiveDataEventBus get() {
    return newSimpleLiveDataEventBus();
  }

  public static SimpleLiveDataEventBus_Factory create() {
    return INSTANCE;
  }

  public static SimpleLiveDataEventBus newSimpleLiveDataEventBus() {
    return new SimpleLiveDataEventBus();
  }
}
