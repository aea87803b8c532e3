/*
 * Builds CustomerNetworkDataSource instances for Dagger. get() constructs one from the customer,
 * orders and offers API providers. It then injects a Context field through
 * NetworkDataSource_MembersInjector before returning, so callers of get() always receive an
 * instance with its context set. create() only wraps the four providers without calling them, and
 * newCustomerNetworkDataSource performs just the constructor step.
 */
package com.symetia.android.myt.services.repository.customer;

import android.content.Context;

import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.api.OffersApi;
import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerNetworkDataSource_Factory implements Factory<CustomerNetworkDataSource> {
  private final Provider<CustomerApi> customerApiProvider;

  private final Provider<OrdersApi> ordersApiProvider;

  private final Provider<OffersApi> offersApiProvider;

  private final Provider<Context> contextProvider;

  public CustomerNetworkDataSource_Factory(Provider<CustomerApi> customerApiProvider,
      Provider<OrdersApi> ordersApiProvider, Provider<OffersApi> offersApiProvider,
      Provider<Context> contextProvider) {
    this.customerApiProvider = customerApiProvider;
    this.ordersApiProvider = ordersApiProvider;
    this.offersApiProvider = offersApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final CustomerNetworkDataSource get() {
    // Each get() call builds a new instance and asks each API provider once. The three API values
    // go to the constructor in parameter order: customer, orders, offers.
    CustomerNetworkDataSource instance = newCustomerNetworkDataSource(customerApiProvider.get(), ordersApiProvider.get(), offersApiProvider.get());
    // The context is a field set after construction rather than a constructor argument, so the
    // constructor itself cannot use it.
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CustomerNetworkDataSource_Factory create(
      Provider<CustomerApi> customerApiProvider, Provider<OrdersApi> ordersApiProvider,
      Provider<OffersApi> offersApiProvider, Provider<Context> contextProvider) {
    return new CustomerNetworkDataSource_Factory(customerApiProvider, ordersApiProvider, offersApiProvider, contextProvider);
  }

  /**
   * Performs construction only. A caller that uses this directly must inject the context itself,
   * as get() does.
   */
  public static CustomerNetworkDataSource newCustomerNetworkDataSource(CustomerApi customerApi,
      OrdersApi ordersApi, OffersApi offersApi) {
    return new CustomerNetworkDataSource(customerApi, ordersApi, offersApi);
  }
}
