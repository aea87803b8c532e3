/*
 * Creates a UserAccountDao by passing a BaseDatabase to ServicesModule.providesUserAccountDao. The
 * factory holds the module and a database provider. get() combines them through the static proxy,
 * which checks that the module did not return null.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.services.repository.login.UserAccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidesUserAccountDaoFactory implements Factory<UserAccountDao> {
  private final ServicesModule module;

  private final Provider<BaseDatabase> baseDatabaseProvider;

  public ServicesModule_ProvidesUserAccountDaoFactory(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    this.module = module;
    this.baseDatabaseProvider = baseDatabaseProvider;
  }

  @Override
  public final UserAccountDao get() {
    // Resolves the database each time rather than once at construction, so this factory never
    // holds a database of its own.
    return proxyProvidesUserAccountDao(module, baseDatabaseProvider.get());
  }

  public static ServicesModule_ProvidesUserAccountDaoFactory create(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    return new ServicesModule_ProvidesUserAccountDaoFactory(module, baseDatabaseProvider);
  }

  public static UserAccountDao proxyProvidesUserAccountDao(ServicesModule instance,
      BaseDatabase baseDatabase) {
    // Throws a NullPointerException with this message if the module yields null, instead of
    // passing null on to the caller.
    return Preconditions.checkNotNull(instance.providesUserAccountDao(baseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
