/*
 * Produces a ServiceCacheDao from a BaseDatabase by way of
 * ServicesModule.providesServicesCacheDao. Calling get() pulls the current database from the
 * provider and hands it to the static proxy. The proxy invokes the module and turns a null answer
 * into an immediate failure.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.services.repository.ServiceCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidesServicesCacheDaoFactory implements Factory<ServiceCacheDao> {
  private final ServicesModule module;

  private final Provider<BaseDatabase> baseDatabaseProvider;

  public ServicesModule_ProvidesServicesCacheDaoFactory(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    this.module = module;
    this.baseDatabaseProvider = baseDatabaseProvider;
  }

  @Override
  public final ServiceCacheDao get() {
    // The database is requested on every call and no DAO is retained, so repeated calls reach the
    // module each time.
    return proxyProvidesServicesCacheDao(module, baseDatabaseProvider.get());
  }

  public static ServicesModule_ProvidesServicesCacheDaoFactory create(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    return new ServicesModule_ProvidesServicesCacheDaoFactory(module, baseDatabaseProvider);
  }

  public static ServiceCacheDao proxyProvidesServicesCacheDao(ServicesModule instance,
      BaseDatabase baseDatabase) {
    // Stops a null DAO here with a NullPointerException, so the error surfaces where the module
    // method is called.
    return Preconditions.checkNotNull(instance.providesServicesCacheDao(baseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
