/*
 * Dagger factory for LogoutUserUseCase over a UserAccountRepository provider; get resolves the
 * repository and returns a new use case on every call.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public LogoutUserUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    return newLogoutUserUseCase(userRepoProvider.get());
  }

  public static LogoutUserUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new LogoutUserUseCase_Factory(userRepoProvider);
  }

  /**
   * The only place the use case is constructed; get and outside callers both end here.
   */
  public static LogoutUserUseCase newLogoutUserUseCase(UserAccountRepository userRepo) {
    return new LogoutUserUseCase(userRepo);
  }
}
