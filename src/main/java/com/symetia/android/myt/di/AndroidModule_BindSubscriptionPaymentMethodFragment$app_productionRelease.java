/*
 * Registers an AndroidInjector subcomponent for SubscriptionPaymentMethodFragment under whichever
 * component includes this module. Because subcomponents see their parent's bindings, the injector
 * it builds can draw on any binding of that parent.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease.SubscriptionPaymentMethodFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease {
  private AndroidModule_BindSubscriptionPaymentMethodFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionPaymentMethodFragmentSubcomponent extends AndroidInjector<SubscriptionPaymentMethodFragment> {
    /**
     * The builder inherits seedInstance and build, and callers give the fragment first.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPaymentMethodFragment> {}
  }
}
