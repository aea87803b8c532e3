/*
 * Supplies the BaseDatabase binding. Each get() pulls a Context and an EncryptionUtil from their
 * providers and hands both to AppModule.providesDatabase. If that method returns null,
 * Preconditions.checkNotNull throws with the message shown instead of returning the null.
 */
package com.symetia.android.myt.di;

import android.content.Context;

import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.util.EncryptionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesDatabaseFactory implements Factory<BaseDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptionUtil> encryptionUtilProvider;

  public AppModule_ProvidesDatabaseFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EncryptionUtil> encryptionUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionUtilProvider = encryptionUtilProvider;
  }

  @Override
  public BaseDatabase get() {
    // Nothing is cached here: every get() asks both providers again and calls providesDatabase
    // again. Whether callers share one database depends on the module or on a wrapper around this
    // factory, not on this class.
    return proxyProvidesDatabase(module, contextProvider.get(), encryptionUtilProvider.get());
  }

  public static AppModule_ProvidesDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<EncryptionUtil> encryptionUtilProvider) {
    return new AppModule_ProvidesDatabaseFactory(module, contextProvider, encryptionUtilProvider);
  }

  // Static path for callers that already hold the module and both arguments, so they can skip the
  // providers.
  public static BaseDatabase proxyProvidesDatabase(AppModule instance, Context context,
      EncryptionUtil encryptionUtil) {
    return Preconditions.checkNotNull(instance.providesDatabase(context, encryptionUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
