/*
 * Declares a child injector for PaymentSettingsFragment: a component installing this module gains
 * the subcomponent, whose builder takes the fragment instance and yields the AndroidInjector that
 * fills that fragment's injected members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.paymentsettings.PaymentSettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindPaymentSettingsFragment$app_productionRelease.PaymentSettingsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindPaymentSettingsFragment$app_productionRelease {
  private AndroidModule_BindPaymentSettingsFragment$app_productionRelease() {}

  @Subcomponent
  public interface PaymentSettingsFragmentSubcomponent extends AndroidInjector<PaymentSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentSettingsFragment> {}
  }
}
