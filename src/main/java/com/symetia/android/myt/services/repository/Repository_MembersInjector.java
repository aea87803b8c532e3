/*
 * Sets two fields on an existing Repository, apiBaseUrl and databaseDS, from providers or from
 * given values through the static helpers. Injection happens after the Repository exists, so its
 * constructor cannot depend on either field.
 */
package com.symetia.android.myt.services.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Repository_MembersInjector implements MembersInjector<Repository> {
  /**
   * Provides a plain String, so the binding it draws from is whichever String the caller of create
   * passes in.
   */
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public Repository_MembersInjector(
      Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  public static MembersInjector<Repository> create(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    return new Repository_MembersInjector(apiBaseUrlProvider, databaseDSProvider);
  }

  @Override
  public void injectMembers(Repository instance) {
    // apiBaseUrl is assigned before databaseDS; resolving databaseDS builds a DatabaseDataSource
    // through its own providers, and each call fetches new values that replace the old ones.
    injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    injectDatabaseDS(instance, databaseDSProvider.get());
  }

  public static void injectApiBaseUrl(Repository instance, String apiBaseUrl) {
    instance.apiBaseUrl = apiBaseUrl;
  }

  public static void injectDatabaseDS(Repository instance, DatabaseDataSource databaseDS) {
    instance.databaseDS = databaseDS;
  }
}
