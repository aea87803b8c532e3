/*
 * Supplies a CmsFeatureToggleDao made by ServicesModule.providesCmsTogglesDao from a BaseDatabase.
 * The instance method get() resolves the database and forwards both objects to the static proxy.
 * The proxy is also usable without a factory instance and refuses a null DAO.
 */
package com.symetia.android.myt.services.di;

import com.symetia.android.myt.services.repository.BaseDatabase;
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidesCmsTogglesDaoFactory implements Factory<CmsFeatureToggleDao> {
  private final ServicesModule module;

  private final Provider<BaseDatabase> baseDatabaseProvider;

  public ServicesModule_ProvidesCmsTogglesDaoFactory(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    this.module = module;
    this.baseDatabaseProvider = baseDatabaseProvider;
  }

  @Override
  public final CmsFeatureToggleDao get() {
    // Asks the database provider on every call; this factory caches nothing itself.
    return proxyProvidesCmsTogglesDao(module, baseDatabaseProvider.get());
  }

  public static ServicesModule_ProvidesCmsTogglesDaoFactory create(ServicesModule module,
      Provider<BaseDatabase> baseDatabaseProvider) {
    return new ServicesModule_ProvidesCmsTogglesDaoFactory(module, baseDatabaseProvider);
  }

  public static CmsFeatureToggleDao proxyProvidesCmsTogglesDao(ServicesModule instance,
      BaseDatabase baseDatabase) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module method returns null.
    return Preconditions.checkNotNull(instance.providesCmsTogglesDao(baseDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
