/*
 * Creates UserAccountRepository objects for Dagger from five providers. get() first constructs the
 * repository with the user account database source, the user account network source and the
 * account manager. It then fills the inherited base URL and database data source fields through
 * Repository_MembersInjector. The constructor therefore never sees those two fields set, and
 * create() only wraps the providers without calling any of them.
 */
package com.symetia.android.myt.services.repository.login;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountRepository_Factory implements Factory<UserAccountRepository> {
  private final Provider<UserAccountDBDataSource> userAccountDbDSProvider;

  private final Provider<UserAccountNetworkDataSource> userNetworkRepoProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public UserAccountRepository_Factory(Provider<UserAccountDBDataSource> userAccountDbDSProvider,
      Provider<UserAccountNetworkDataSource> userNetworkRepoProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    this.userAccountDbDSProvider = userAccountDbDSProvider;
    this.userNetworkRepoProvider = userNetworkRepoProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  @Override
  public final UserAccountRepository get() {
    // Providers are called in constructor parameter order, and each get() returns a new
    // repository. Whether the sources behind it are shared depends on each provider's scope.
    UserAccountRepository instance = newUserAccountRepository(userAccountDbDSProvider.get(), userNetworkRepoProvider.get(), userAccountManagerProvider.get());
    // Applies the same inherited-field injection as the customer repository factory, in the same
    // order: base URL first, then the database source.
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
    return instance;
  }

  public static UserAccountRepository_Factory create(
      Provider<UserAccountDBDataSource> userAccountDbDSProvider,
      Provider<UserAccountNetworkDataSource> userNetworkRepoProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<String> apiBaseUrlProvider, Provider<DatabaseDataSource> databaseDSProvider) {
    return new UserAccountRepository_Factory(userAccountDbDSProvider, userNetworkRepoProvider, userAccountManagerProvider, apiBaseUrlProvider, databaseDSProvider);
  }

  /**
   * Performs construction only. A caller using this directly must inject the base URL and database
   * source itself.
   */
  public static UserAccountRepository newUserAccountRepository(UserAccountDBDataSource userAccountDBDS,
      UserAccountNetworkDataSource userNetworkRepo, UserAccountManager userAccountManager) {
    return new UserAccountRepository(userAccountDBDS, userNetworkRepo, userAccountManager);
  }
}
