/*
 * Builds OrderViewModel instances for Dagger from a GetOrdersByCACUseCase provider and a
 * UserAccountManager provider. get() resolves both and constructs a new view model on each call,
 * while newOrderViewModel builds one from values already in hand.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetOrdersByCACUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
    private final Provider<GetOrdersByCACUseCase> ordersProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    public OrderViewModel_Factory(Provider<GetOrdersByCACUseCase> ordersProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        this.ordersProvider = ordersProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    @Override
    public OrderViewModel get() {
        // The use case is passed first and the account manager second, matching the constructor.
        // Each call allocates a separate OrderViewModel.
        return new OrderViewModel(ordersProvider.get(), userAccountManagerProvider.get());
    }

    public static OrderViewModel_Factory create(Provider<GetOrdersByCACUseCase> ordersProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new OrderViewModel_Factory(ordersProvider, userAccountManagerProvider);
    }

    public static OrderViewModel newOrderViewModel(GetOrdersByCACUseCase getOrdersByCACUseCase,
            UserAccountManager userAccountManager) {
        return new OrderViewModel(getOrdersByCACUseCase, userAccountManager);
    }
}
