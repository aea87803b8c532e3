/*
 * Creates OrdersByAccountUUIDViewModel instances for Dagger from a GetAccountUUidOrderUseCase
 * provider and a UserAccountManager provider. get() queries both providers and builds a new view
 * model each time, so two calls yield two objects. newOrdersByAccountUUIDViewModel skips the
 * providers and takes ready values.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.services.repository.login.UserAccountManager;
import com.symetia.android.myt.services.usecase.GetAccountUUidOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersByAccountUUIDViewModel_Factory implements Factory<OrdersByAccountUUIDViewModel> {
    private final Provider<GetAccountUUidOrderUseCase> orderProvider;

    private final Provider<UserAccountManager> userAccountManagerProvider;

    public OrdersByAccountUUIDViewModel_Factory(Provider<GetAccountUUidOrderUseCase> orderProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        this.orderProvider = orderProvider;
        this.userAccountManagerProvider = userAccountManagerProvider;
    }

    @Override
    public OrdersByAccountUUIDViewModel get() {
        // Provider values are passed in constructor order, use case first and account manager
        // second. Both providers are queried again on every call.
        return new OrdersByAccountUUIDViewModel(orderProvider.get(), userAccountManagerProvider.get());
    }

    public static OrdersByAccountUUIDViewModel_Factory create(Provider<GetAccountUUidOrderUseCase> orderProvider,
            Provider<UserAccountManager> userAccountManagerProvider) {
        return new OrdersByAccountUUIDViewModel_Factory(orderProvider, userAccountManagerProvider);
    }

    /**
     * Same construction as get() but from supplied values.
     */
    public static OrdersByAccountUUIDViewModel newOrdersByAccountUUIDViewModel(
            GetAccountUUidOrderUseCase getAccountUUidOrderUseCase, UserAccountManager userAccountManager) {
        return new OrdersByAccountUUIDViewModel(getAccountUUidOrderUseCase, userAccountManager);
    }
}
