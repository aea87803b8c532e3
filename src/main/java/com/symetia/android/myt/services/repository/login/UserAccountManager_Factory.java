/*
 * Supplies UserAccountManager objects, which need no dependencies. create() always returns the one
 * shared factory instance, while get() builds a new manager on each call.
 */
package com.symetia.android.myt.services.repository.login;

import dagger.internal.Factory;

public final class UserAccountManager_Factory implements Factory<UserAccountManager> {
  private static final UserAccountManager_Factory INSTANCE = new UserAccountManager_Factory();

  @Override
  public final UserAccountManager get() {
    return newUserAccountManager();
  }

  public static UserAccountManager_Factory create() {
    return INSTANCE;
  }

  public static UserAccountManager newUserAccountManager() {
    return new UserAccountManager();
  }
}
