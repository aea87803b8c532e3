/*
 * Supplies UserAccountDBDataSource instances, built by constructor injection from a UserAccountDao
 * and a ServiceCacheDao. Unlike the network sources and repositories in this package, it does no
 * field injection, so the object is complete once the constructor returns. Each get() requests
 * both DAOs from their providers and builds a new data source.
 */
package com.symetia.android.myt.services.repository.login;

import com.symetia.android.myt.services.repository.ServiceCacheDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountDBDataSource_Factory implements Factory<UserAccountDBDataSource> {
  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<ServiceCacheDao> serviceCacheDaoProvider;

  public UserAccountDBDataSource_Factory(Provider<UserAccountDao> userAccountDaoProvider,
      Provider<ServiceCacheDao> serviceCacheDaoProvider) {
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.serviceCacheDaoProvider = serviceCacheDaoProvider;
  }

  @Override
  public final UserAccountDBDataSource get() {
    // Argument order matches the constructor: the user account DAO first, then the service cache
    // DAO.
    return newUserAccountDBDataSource(userAccountDaoProvider.get(), serviceCacheDaoProvider.get());
  }

  public static UserAccountDBDataSource_Factory create(
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<ServiceCacheDao> serviceCacheDaoProvider) {
    return new UserAccountDBDataSource_Factory(userAccountDaoProvider, serviceCacheDaoProvider);
  }

  public static UserAccountDBDataSource newUserAccountDBDataSource(
      UserAccountDao userAccountDao, ServiceCacheDao serviceCacheDao) {
    return new UserAccountDBDataSource(userAccountDao, serviceCacheDao);
  }
}
