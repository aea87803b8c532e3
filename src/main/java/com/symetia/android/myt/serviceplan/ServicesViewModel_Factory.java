/*
 * Creates ServicesViewModel instances in two steps. The holdings use case goes in through the
 * constructor, then ServicesViewModel_MembersInjector sets the user account manager on the
 * finished object.
 */
package com.symetia.android.myt.serviceplan;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetCustomerHoldingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  private final Provider<GetCustomerHoldingsUseCase> customerHoldingsProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  public ServicesViewModel_Factory(
      Provider<GetCustomerHoldingsUseCase> customerHoldingsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.customerHoldingsProvider = customerHoldingsProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public final ServicesViewModel get() {
    // The constructor runs before the account manager is assigned, so code in the
    // ServicesViewModel constructor cannot rely on that field.
    ServicesViewModel instance = new ServicesViewModel(customerHoldingsProvider.get());
    ServicesViewModel_MembersInjector.injectUserAccountManager(instance, userAccountManagerProvider.get());
    return instance;
  }

  public static ServicesViewModel_Factory create(
      Provider<GetCustomerHoldingsUseCase> customerHoldingsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new ServicesViewModel_Factory(customerHoldingsProvider, userAccountManagerProvider);
  }

  /**
   * Performs only the constructor step. Callers must set userAccountManager themselves, for
   * example with ServicesViewModel_MembersInjector.injectUserAccountManager.
   */
  public static ServicesViewModel newServicesViewModel(GetCustomerHoldingsUseCase customerHoldingsUseCase) {
    return new ServicesViewModel(customerHoldingsUseCase);
  }
}
