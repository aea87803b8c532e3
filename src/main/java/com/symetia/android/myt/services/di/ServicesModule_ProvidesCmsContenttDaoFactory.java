/*
 * Supplies a CmsContentsDao by asking a ServicesModule to build one from a BaseDatabase. get()
 * fetches the database from its provider and passes it, together with the module, to the static
 * proxy method. That method calls providesCmsContenttDao and fails at once if the module returns
 * null.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.services.repository.cms.CmsContentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidesCmsContenttDaoFactory implements Factory<CmsContentsDao> {
  private final ServicesModule module;

  private final Provider<BaseDatabase> baseDatabaseProvider;

  public ServicesModule_ProvidesCmsContenttDaoFactory(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    this.module = module;
    this.baseDatabaseProvider = baseDatabaseProvider;
  }

  @Override
  public final CmsContentsDao get() {
    // Fetches the database again on each call and keeps no DAO between calls, so any reuse depends
    // on the database provider and the module method.
    return proxyProvidesCmsContenttDao(module, baseDatabaseProvider.get());
  }

  public static ServicesModule_ProvidesCmsContenttDaoFactory create(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    return new ServicesModule_ProvidesCmsContenttDaoFactory(module, baseDatabaseProvider);
  }

  public static CmsContentsDao proxyProvidesCmsContenttDao(ServicesModule instance,
      BaseDatabase baseDatabase) {
    // A null result raises a NullPointerException carrying this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providesCmsContenttDao(baseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
