/*
 * Declares a child injector for UpdatePaymentMethodFragment: any component that installs this
 * module gains the subcomponent, and its builder takes each fragment instance and returns the
 * AndroidInjector that fills that fragment's injected members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindPaymentMethodFragment$app_productionRelease.UpdatePaymentMethodFragmentSubcomponent.class
)
public abstract class AndroidModule_BindPaymentMethodFragment$app_productionRelease {
  /**
   * The module is only read through its annotation, so nothing may create it.
   */
  private AndroidModule_BindPaymentMethodFragment$app_productionRelease() {}

  @Subcomponent
  public interface UpdatePaymentMethodFragmentSubcomponent extends AndroidInjector<UpdatePaymentMethodFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpdatePaymentMethodFragment> {}
  }
}
