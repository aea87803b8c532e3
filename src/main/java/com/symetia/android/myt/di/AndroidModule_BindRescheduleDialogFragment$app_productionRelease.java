/*
 * Declares a subcomponent whose AndroidInjector performs member injection into
 * RescheduleDialogFragment. Listing it under subcomponents makes it a child of whichever component
 * includes this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.RescheduleDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindRescheduleDialogFragment$app_productionRelease.RescheduleDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindRescheduleDialogFragment$app_productionRelease {
  private AndroidModule_BindRescheduleDialogFragment$app_productionRelease() {}

  @Subcomponent
  public interface RescheduleDialogFragmentSubcomponent extends AndroidInjector<RescheduleDialogFragment> {
    /**
     * The builder receives the RescheduleDialogFragment through AndroidInjector.Builder's seed
     * step before build creates the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RescheduleDialogFragment> {}
  }
}
