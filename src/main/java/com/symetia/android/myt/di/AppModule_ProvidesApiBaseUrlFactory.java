/*
 * Supplies the API base URL string to Dagger. Each get call asks the AppModule for it again
 * through the static proxy, which rejects a null result.
 */
package com.symetia.android.myt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApiBaseUrlFactory implements Factory<String> {
  /**
   * AppModule instance whose providesApiBaseUrl method supplies the value on every request;
   * nothing is cached here.
   */
  private final AppModule module;

  public AppModule_ProvidesApiBaseUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvidesApiBaseUrl(module);
  }

  public static AppModule_ProvidesApiBaseUrlFactory create(AppModule module) {
    return new AppModule_ProvidesApiBaseUrlFactory(module);
  }

  public static String proxyProvidesApiBaseUrl(AppModule instance) {
    // checkNotNull throws NullPointerException carrying this message when providesApiBaseUrl
    // returns null, so consumers never receive a null URL.
    return Preconditions.checkNotNull(instance.providesApiBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
