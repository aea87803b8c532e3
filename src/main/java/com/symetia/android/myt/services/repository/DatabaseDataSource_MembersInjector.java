/*
 * Sets DatabaseDataSource.userAccountManager from a provider, either through injectMembers on an
 * existing object or through the static helper that DatabaseDataSource_Factory calls after
 * construction.
 */
package com.symetia.android.myt.services.repository;

import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseDataSource_MembersInjector implements MembersInjector<DatabaseDataSource> {
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public DatabaseDataSource_MembersInjector(
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  public static MembersInjector<DatabaseDataSource> create(
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new DatabaseDataSource_MembersInjector(userAccountManagerProvider);
  }

  @Override
  public void injectMembers(DatabaseDataSource instance) {
    // A fresh value is requested from the provider on each call, so repeated injection may assign
    // a different manager depending on provider scoping.
    injectUserAccountManager(instance, userAccountManagerProvider.get());
  }

  public static void injectUserAccountManager(DatabaseDataSource instance,
      UserAccountManager userAccountManager) {
    // Writes the field directly, which needs it to be reachable from this package; any value
    // already there is replaced.
    instance.userAccountManager = userAccountManager;
  }
}
