/*
 * Makes SwitchUserAccountUseCase for Dagger from a UserAccountRepository provider. On every get,
 * the provider is resolved and its repository is passed to the static builder for a new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchUserAccountUseCase_Factory implements Factory<SwitchUserAccountUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public SwitchUserAccountUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SwitchUserAccountUseCase get() {
    return newSwitchUserAccountUseCase(userRepoProvider.get());
  }

  public static SwitchUserAccountUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new SwitchUserAccountUseCase_Factory(userRepoProvider);
  }

  /**
   * Can also be called with a ready repository, bypassing the provider.
   */
  public static SwitchUserAccountUseCase newSwitchUserAccountUseCase(UserAccountRepository userRepo) {
    return new SwitchUserAccountUseCase(userRepo);
  }
}
