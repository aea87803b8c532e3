/*
 * Sets the base URL string and the DatabaseDataSource on a SupportRepository built elsewhere,
 * reading both providers on every injectMembers call and passing the values to
 * Repository_MembersInjector's setters in that order. It repeats the member step of
 * SupportRepository_Factory.get without the constructor, and uses the same provider pair as
 * UserAccountRepository_MembersInjector.
 */
package com.symetia.android.myt.services.repository.support;

import com.symetia.android.myt.services.repository.DatabaseDataSource;
import com.symetia.android.myt.services.repository.Repository_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportRepository_MembersInjector implements MembersInjector<SupportRepository> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<DatabaseDataSource> databaseDSProvider;

  public SupportRepository_MembersInjector(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.databaseDSProvider = databaseDSProvider;
  }

  public static MembersInjector<SupportRepository> create(Provider<String> apiBaseUrlProvider,
      Provider<DatabaseDataSource> databaseDSProvider) {
    return new SupportRepository_MembersInjector(apiBaseUrlProvider, databaseDSProvider);
  }

  @Override
  public final void injectMembers(SupportRepository instance) {
    Repository_MembersInjector.injectApiBaseUrl(instance, apiBaseUrlProvider.get());
    Repository_MembersInjector.injectDatabaseDS(instance, databaseDSProvider.get());
  }
}
