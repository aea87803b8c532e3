/*
 * Provides an Android Context to Dagger. On every get it takes the MySymetiaApp from its provider
 * and passes it to AppModule.providesContext. The static proxy rejects a null result, so
 * dependents always receive a non-null Context.
 */
package com.symetia.android.myt.di;

import android.content.Context;

import com.symetia.android.myt.main.MySymetiaApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Resolved inside get rather than in the constructor, so the application is fetched each time a
   * Context is requested, not when the factory is built.
   */
  private final Provider<MySymetiaApp> applicationProvider;

  public AppModule_ProvidesContextFactory(AppModule module, Provider<MySymetiaApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvidesContext(module, applicationProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(AppModule module,
      Provider<MySymetiaApp> applicationProvider) {
    return new AppModule_ProvidesContextFactory(module, applicationProvider);
  }

  public static Context proxyProvidesContext(AppModule instance, MySymetiaApp application) {
    // Throws NullPointerException with this message if providesContext returns null for the given
    // application.
    return Preconditions.checkNotNull(instance.providesContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
