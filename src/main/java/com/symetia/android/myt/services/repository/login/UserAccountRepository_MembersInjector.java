/*
 * Fills the inherited members of an already-built UserAccountRepository: injectMembers takes one
 * String and one DatabaseDataSource from the two providers stored at construction and hands each
 * to a Repository_MembersInjector setter. create is a static shortcut for the constructor. Each
 * injectMembers call asks the providers again, so whether the same objects recur depends on how
 * those providers are scoped.
 */
package com.symetia.android.myt.services.repository.login;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountRepository_MembersInjector implements MembersInjector<UserAccountRepository> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public UserAccountRepository_MembersInjector(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  public static MembersInjector<UserAccountRepository> create(
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    return new UserAccountRepository_MembersInjector(apiBaseUrlProvider, databaseDSProvider);
  }

  @Override
  public final void injectMembers(UserAccountRepository instance) {
    // The base URL is set before the database source, and both go through the parent Repository
    // injector's helpers rather than being assigned here.
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
  }
}
