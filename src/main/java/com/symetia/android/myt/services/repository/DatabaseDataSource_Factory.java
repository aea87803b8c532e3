/*
 * Builds a DatabaseDataSource in two steps: constructor injection with Gson and BaseDatabase, then
 * field injection of UserAccountManager through DatabaseDataSource_MembersInjector. get always
 * performs both steps, so its result has all three dependencies.
 */
package com.symetia.android.myt.services.repository;

import com.google.gson.Gson;
import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseDataSource_Factory implements Factory<DatabaseDataSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<BaseDatabase> baseDatabaseProvider;

  /**
   * Used only after construction, because UserAccountManager is set on a field rather than passed
   * to the constructor.
   */
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public DatabaseDataSource_Factory(
      Provider<Gson> gsonProvider,
      Provider<BaseDatabase> baseDatabaseProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.baseDatabaseProvider = baseDatabaseProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public DatabaseDataSource get() {
    DatabaseDataSource instance = newDatabaseDataSource(gsonProvider.get(), baseDatabaseProvider.get());
    // The field is written only after the constructor has returned, so the DatabaseDataSource
    // constructor cannot rely on userAccountManager holding this value.
    DatabaseDataSource_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    return instance;
  }

  public static DatabaseDataSource_Factory create(
      Provider<Gson> gsonProvider,
      Provider<BaseDatabase> baseDatabaseProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new DatabaseDataSource_Factory(gsonProvider, baseDatabaseProvider, userAccountManagerProvider);
  }

  /**
   * Returns an object whose userAccountManager field has not been injected; a caller using this
   * directly must inject that field itself.
   */
  public static DatabaseDataSource newDatabaseDataSource(Gson gson, BaseDatabase baseDatabase) {
    return new DatabaseDataSource(gson, baseDatabase);
  }
}
