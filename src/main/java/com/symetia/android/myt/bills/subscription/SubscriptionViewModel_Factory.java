/*
 * Creates SubscriptionViewModel instances for Dagger from two providers: one for
 * GetSubscriptionUseCase, held under the name subscriptionDataProvider, and one for
 * UserAccountManager. Each get() resolves both and passes them positionally to the constructor
 * through newSubscriptionViewModel.
 */
package com.symetia.android.myt.bills.subscription;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetSubscriptionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<GetSubscriptionUseCase> subscriptionDataProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  public SubscriptionViewModel_Factory(Provider<GetSubscriptionUseCase> subscriptionDataProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.subscriptionDataProvider = subscriptionDataProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Calls the GetSubscriptionUseCase provider before the UserAccountManager provider, then
    // builds a new view model, so no instance is reused between calls.
    return newSubscriptionViewModel(subscriptionDataProvider.get(), userAccountManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<GetSubscriptionUseCase> subscriptionDataProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new SubscriptionViewModel_Factory(subscriptionDataProvider, userAccountManagerProvider);
  }

  /**
   * Builds the view model directly from values already in hand, without going through any
   * provider.
   */
  public static SubscriptionViewModel newSubscriptionViewModel(
      GetSubscriptionUseCase subscriptionData, UserAccountManager userAccountManager) {
    return new SubscriptionViewModel(subscriptionData, userAccountManager);
  }
}
