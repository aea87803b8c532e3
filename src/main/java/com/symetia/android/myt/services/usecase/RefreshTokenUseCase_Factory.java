/*
 * Provides RefreshTokenUseCase to Dagger. The factory keeps a UserAccountRepository provider, and
 * on each get it resolves the provider and builds a new use case.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public RefreshTokenUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    return newRefreshTokenUseCase(userRepoProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(Provider<UserAccountRepository> userRepoProvider) {
    return new RefreshTokenUseCase_Factory(userRepoProvider);
  }

  /**
   * Builds the use case from a repository already in hand; get delegates here.
   */
  public static RefreshTokenUseCase newRefreshTokenUseCase(UserAccountRepository userRepo) {
    return new RefreshTokenUseCase(userRepo);
  }
}
