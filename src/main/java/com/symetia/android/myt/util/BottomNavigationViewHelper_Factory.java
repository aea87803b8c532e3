/*
 * Creates a BottomNavigationViewHelper for the Context that the stored Provider returns.
 */
package com.symetia.android.myt.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomNavigationViewHelper_Factory implements Factory<BottomNavigationViewHelper> {
  private final Provider<Context> contextProvider;

  public BottomNavigationViewHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BottomNavigationViewHelper get() {
    // The Context is fetched on each get(), so every call yields a new helper bound to whatever
    // Context the Provider supplies at that moment.
    return newBottomNavigationViewHelper(contextProvider.get());
  }

  public static BottomNavigationViewHelper_Factory create(Provider<Context> contextProvider) {
    return new BottomNavigationViewHelper_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already hold a Context.
   */
  public static BottomNavigationViewHelper newBottomNavigationViewHelper(Context context) {
    return new BottomNavigationViewHelper(context);
  }
}
