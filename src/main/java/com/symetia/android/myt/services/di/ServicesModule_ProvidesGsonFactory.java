/*
 * Supplies a Gson instance built by ServicesModule.providesGson(). get() delegates to the static
 * proxy, which rejects a null result.
 */
package com.symetia.android.myt.services.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ServicesModule module;

  public ServicesModule_ProvidesGsonFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public final Gson get() {
    // Needs no other dependency, so each call goes straight to the module and may return a new
    // Gson.
    return proxyProvidesGson(module);
  }

  public static ServicesModule_ProvidesGsonFactory create(ServicesModule module) {
    return new ServicesModule_ProvidesGsonFactory(module);
  }

  public static Gson proxyProvidesGson(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
