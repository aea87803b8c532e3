/*
 * Builds GetMobileToWebSsoUseCase instances for Dagger using a stored UserAccountRepository
 * provider, resolved anew inside each get call.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMobileToWebSsoUseCase_Factory
    implements Factory<GetMobileToWebSsoUseCase> {
  private final Provider<UserAccountRepository> userRepoProvider;

  public GetMobileToWebSsoUseCase_Factory(Provider<UserAccountRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetMobileToWebSsoUseCase get() {
    // No caching: two calls produce two separate use case objects.
    return newGetMobileToWebSsoUseCase(userRepoProvider.get());
  }

  public static GetMobileToWebSsoUseCase_Factory create(
      Provider<UserAccountRepository> userRepoProvider) {
    // Stores the provider as-is without calling it.
    return new GetMobileToWebSsoUseCase_Factory(userRepoProvider);
  }

  /**
   * Direct route for callers that already hold a user account repository.
   */
  public static GetMobileToWebSsoUseCase newGetMobileToWebSsoUseCase(UserAccountRepository userRepo) {
    return new GetMobileToWebSsoUseCase(userRepo);
  }
}
