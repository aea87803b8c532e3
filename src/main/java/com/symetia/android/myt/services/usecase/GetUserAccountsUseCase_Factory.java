/*
 * Creates GetUserAccountsUseCase objects from a UserAccountRepository provider. get obtains the
 * repository and passes it to newGetUserAccountsUseCase, and no instance is cached here.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAccountsUseCase_Factory implements Factory<GetUserAccountsUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public GetUserAccountsUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserAccountsUseCase get() {
    return newGetUserAccountsUseCase(userRepoProvider.get());
  }

  public static GetUserAccountsUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new GetUserAccountsUseCase_Factory(userRepoProvider);
  }

  /**
   * Needs no provider, so the use case can be constructed by hand with a given repository.
   */
  public static GetUserAccountsUseCase newGetUserAccountsUseCase(UserAccountRepository userRepo) {
    return new GetUserAccountsUseCase(userRepo);
  }
}
