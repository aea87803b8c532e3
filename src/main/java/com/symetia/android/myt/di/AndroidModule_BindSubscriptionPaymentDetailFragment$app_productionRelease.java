/*
 * Connects SubscriptionPaymentDetailsFragment to Dagger through a child subcomponent. A component
 * that installs this module can combine the nested Builder with a fragment instance to build an
 * AndroidInjector that fills the fragment's dependencies.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease.SubscriptionPaymentDetailsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease {
  /**
   * Abstract class with a private constructor: Dagger reads it, and nothing instantiates it.
   */
  private AndroidModule_BindSubscriptionPaymentDetailFragment$app_productionRelease() {}

  @Subcomponent
  public interface SubscriptionPaymentDetailsFragmentSubcomponent extends AndroidInjector<SubscriptionPaymentDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPaymentDetailsFragment> {}
  }
}
