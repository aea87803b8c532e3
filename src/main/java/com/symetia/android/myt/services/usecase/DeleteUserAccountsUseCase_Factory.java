/*
 * Supplies DeleteUserAccountsUseCase instances through Dagger's Factory contract, wrapping a
 * Provider of UserAccountRepository that is read on every get call.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserAccountsUseCase_Factory implements Factory<DeleteUserAccountsUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public DeleteUserAccountsUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public DeleteUserAccountsUseCase get() {
    // The repository lookup waits until this point, so create and the constructor do no resolution
    // work.
    return newDeleteUserAccountsUseCase(userRepoProvider.get());
  }

  public static DeleteUserAccountsUseCase_Factory create(
      Provider<UserAccountRepository> userRepoProvider) {
    return new DeleteUserAccountsUseCase_Factory(userRepoProvider);
  }

  /**
   * Skips the provider entirely; the caller passes the repository directly.
   */
  public static DeleteUserAccountsUseCase newDeleteUserAccountsUseCase(UserAccountRepository userRepo) {
    return new DeleteUserAccountsUseCase(userRepo);
  }
}
