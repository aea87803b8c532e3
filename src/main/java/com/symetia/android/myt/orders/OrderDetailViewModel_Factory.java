/*
 * Builds OrderDetailViewModel instances for Dagger from a GetOrderDetailUseCase provider and a
 * MySymetiaApp provider. get() resolves both providers and constructs a new view model on every
 * call. newOrderDetailViewModel does the same from values already in hand.
 */
package com.symetia.android.myt.orders;

import com.symetia.android.myt.main.MySymetiaApp;
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
    private final Provider<GetOrderDetailUseCase> orderDetailProvider;

    private final Provider<MySymetiaApp> applicationProvider;

    public OrderDetailViewModel_Factory(Provider<GetOrderDetailUseCase> orderDetailProvider,
            Provider<MySymetiaApp> applicationProvider) {
        this.orderDetailProvider = orderDetailProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OrderDetailViewModel get() {
        // Arguments follow the view model constructor's order: use case first, application second.
        // Two calls to get() give two distinct OrderDetailViewModel objects.
        return new OrderDetailViewModel(orderDetailProvider.get(), applicationProvider.get());
    }

    public static OrderDetailViewModel_Factory create(Provider<GetOrderDetailUseCase> orderDetailProvider,
            Provider<MySymetiaApp> applicationProvider) {
        return new OrderDetailViewModel_Factory(orderDetailProvider, applicationProvider);
    }

    public static OrderDetailViewModel newOrderDetailViewModel(GetOrderDetailUseCase getOrderDetailUseCase,
            MySymetiaApp application) {
        return new OrderDetailViewModel(getOrderDetailUseCase, application);
    }
}
