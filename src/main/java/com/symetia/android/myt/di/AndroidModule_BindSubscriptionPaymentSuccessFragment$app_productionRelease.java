/*
 * Provides the injection path for SubscriptionPaymentSuccessFragment. A subcomponent extending
 * AndroidInjector for that type is attached as a child of the installing component, and the nested
 * Builder creates an injector for each fragment it is seeded with.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease.SubscriptionPaymentSuccessFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease {
  /**
   * No instances are created; the module is read only through its annotations.
   */
  private AndroidModule_BindSubscriptionPaymentSuccessFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionPaymentSuccessFragmentSubcomponent extends AndroidInjector<SubscriptionPaymentSuccessFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPaymentSuccessFragment> {}
  }
}
