/*
 * Sets the userAccountManager field on a ServicesViewModel in one of two ways: through
 * injectMembers with a stored provider, or directly through the static injectUserAccountManager,
 * which ServicesViewModel_Factory also calls.
 */
package com.symetia.android.myt.serviceplan;

import com.symetia.android.myt.services.repository.login.UserAccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesViewModel_MembersInjector implements MembersInjector<ServicesViewModel> {
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public ServicesViewModel_MembersInjector(
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  public static MembersInjector<ServicesViewModel> create(
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new ServicesViewModel_MembersInjector(userAccountManagerProvider);
  }

  @Override
  public final void injectMembers(ServicesViewModel instance) {
    // Fetches a value from the provider on every call, so repeated injection may replace the
    // manager with another instance, depending on the binding's scope.
    injectUserAccountManager(instance, userAccountManagerProvider.get());
  }

  /**
   * Writes the field directly, so userAccountManager must be visible within this package.
   */
  public static void injectUserAccountManager(ServicesViewModel instance,
      UserAccountManager userAccountManager) {
    instance.userAccountManager = userAccountManager;
  }
}
