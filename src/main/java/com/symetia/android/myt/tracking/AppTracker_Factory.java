/*
 * Supplies AppTracker objects through one stateless shared factory. Each get() builds a new
 * AppTracker with its no-argument constructor.
 */
package com.symetia.android.myt.tracking;

import dagger.internal.Factory;

public final class AppTracker_Factory implements Factory<AppTracker> {
  private static final AppTracker_Factory INSTANCE = new AppTracker_Factory();

  @Override
  public AppTracker get() {
    return newAppTracker();
  }

  public static AppTracker_Factory create() {
    return INSTANCE;
  }

  public static AppTracker newAppTracker() {
    return new AppTracker();
  }
}
