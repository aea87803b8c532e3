/*
 * Assembles GetActiveUserAccountAndProfilesUseCase from three dependencies, a UserAccountManager,
 * a UserAccountRepository and a CustomerRepository, each held as a Provider. Nothing is resolved
 * until get runs, which queries all three providers and passes the results to the static
 * construction helper.
 */
package com.symetia.android.myt.services.usecase;

import com.symetia.android.myt.services.repository.customer.CustomerRepository;
import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.repository.login.UserAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveUserAccountAndProfilesUseCase_Factory
    implements Factory<GetActiveUserAccountAndProfilesUseCase> {
  /**
   * Provider order here matches the constructor and create parameters: manager, user repository,
   * customer repository.
   */
  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<UserAccountRepository> userRepoProvider;

  private final Provider<CustomerRepository> customerRepoProvider;

  public GetActiveUserAccountAndProfilesUseCase_Factory(
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<UserAccountRepository> userRepoProvider,
      Provider<CustomerRepository> customerRepoProvider) {
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.customerRepoProvider = customerRepoProvider;
  }

  @Override
  public GetActiveUserAccountAndProfilesUseCase get() {
    // Java evaluates arguments left to right, so the manager provider is queried first and the
    // customer repository provider last; each call yields a new use case.
    return newGetActiveUserAccountAndProfilesUseCase(
        userAccountManagerProvider.get(), userRepoProvider.get(), customerRepoProvider.get());
  }

  public static GetActiveUserAccountAndProfilesUseCase_Factory create(
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<UserAccountRepository> userRepoProvider,
      Provider<CustomerRepository> customerRepoProvider) {
    return new GetActiveUserAccountAndProfilesUseCase_Factory(
        userAccountManagerProvider, userRepoProvider, customerRepoProvider);
  }

  /**
   * Direct construction route for callers holding all three dependencies; argument order follows
   * manager, user repository, customer repository.
   */
  public static GetActiveUserAccountAndProfilesUseCase newGetActiveUserAccountAndProfilesUseCase(
      UserAccountManager userAccountManager,
      UserAccountRepository userRepo,
      CustomerRepository customerRepo) {
    return new GetActiveUserAccountAndProfilesUseCase(userAccountManager, userRepo, customerRepo);
  }
}
