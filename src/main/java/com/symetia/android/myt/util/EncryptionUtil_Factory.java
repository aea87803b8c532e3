/*
 * Creates an EncryptionUtil for the Context the stored Provider supplies.
 */
package com.symetia.android.myt.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionUtil_Factory implements Factory<EncryptionUtil> {
  private final Provider<Context> contextProvider;

  public EncryptionUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionUtil get() {
    // Each call fetches the Context and builds a separate EncryptionUtil. Nothing is cached here,
    // so keeping a single instance is left to the binding.
    return newEncryptionUtil(contextProvider.get());
  }

  public static EncryptionUtil_Factory create(Provider<Context> contextProvider) {
    return new EncryptionUtil_Factory(contextProvider);
  }

  public static EncryptionUtil newEncryptionUtil(Context context) {
    return new EncryptionUtil(context);
  }
}
