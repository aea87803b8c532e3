/*
 * Dagger factory for BillingNetworkDataSource: each get builds a new instance around the current
 * billing API, then sets its Context member.
 */
package com.symetia.android.myt.services.repository.billing;

import android.content.Context;

import com.symetia.android.myt.services.api.BillingApi;
import com.symetia.android.myt.services.repository.NetworkDataSource_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingNetworkDataSource_Factory implements Factory<BillingNetworkDataSource> {
  private final Provider<BillingApi> billingApiProvider;

  private final Provider<Context> contextProvider;

  public BillingNetworkDataSource_Factory(Provider<BillingApi> billingApiProvider,
      Provider<Context> contextProvider) {
    this.billingApiProvider = billingApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingNetworkDataSource get() {
    // Constructor injection comes first and member injection after, so the Context is not yet set
    // while the constructor runs.
    BillingNetworkDataSource instance = newBillingNetworkDataSource(billingApiProvider.get());
    NetworkDataSource_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static BillingNetworkDataSource_Factory create(Provider<BillingApi> billingApiProvider,
      Provider<Context> contextProvider) {
    return new BillingNetworkDataSource_Factory(billingApiProvider, contextProvider);
  }

  /**
   * Calls only the constructor, so a data source built here has no Context injected.
   */
  public static BillingNetworkDataSource newBillingNetworkDataSource(BillingApi billingApi) {
    return new BillingNetworkDataSource(billingApi);
  }
}
