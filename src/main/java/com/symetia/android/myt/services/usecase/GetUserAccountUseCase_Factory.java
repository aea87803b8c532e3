/*
 * Factory that Dagger calls to obtain GetUserAccountUseCase. Each get fetches a
 * UserAccountRepository from the stored provider and wraps it in a newly constructed use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAccountUseCase_Factory implements Factory<GetUserAccountUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public GetUserAccountUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserAccountUseCase get() {
    return newGetUserAccountUseCase(userRepoProvider.get());
  }

  /**
   * create and the public constructor are equivalent; create is the static form.
   */
  public static GetUserAccountUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new GetUserAccountUseCase_Factory(userRepoProvider);
  }

  public static GetUserAccountUseCase newGetUserAccountUseCase(UserAccountRepository userRepo) {
    return new GetUserAccountUseCase(userRepo);
  }
}
