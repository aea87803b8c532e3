/*
 * The subcomponent here injects PaymentHistoryFragment, not a class named after the module;
 * installing the module gives a component that injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.paymenthistory.PaymentHistoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease.PaymentHistoryFragmentSubcomponent.class
)
public abstract class AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease {
  private AndroidModule_BindModalPaymentHistoryFragment$app_productionRelease() {}

  @Subcomponent
  public interface PaymentHistoryFragmentSubcomponent extends AndroidInjector<PaymentHistoryFragment> {
    /**
     * Create seeds the fragment, then builds the subcomponent whose inject fills its members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentHistoryFragment> {}
  }
}
