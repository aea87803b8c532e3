/*
 * Makes SubscriptionPaymentConfirmationFragment injectable. The module's subcomponents attribute
 * places an AndroidInjector subcomponent for it under the including component, and the nested
 * Builder is how that injector gets created for a concrete fragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease.SubscriptionPaymentConfirmationFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease {
  private AndroidModule_BindSubscriptionPaymentConfirmationFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionPaymentConfirmationFragmentSubcomponent extends AndroidInjector<SubscriptionPaymentConfirmationFragment> {
    /**
     * The fragment must be seeded before build; AndroidInjector.Builder's create does both steps
     * in that order.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPaymentConfirmationFragment> {}
  }
}
