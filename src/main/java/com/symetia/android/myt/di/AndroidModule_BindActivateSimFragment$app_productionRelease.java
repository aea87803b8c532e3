/*
 * Dagger module declaring the ActivateSimFragment subcomponent as its sole content, so its builder
 * can be injected wherever the module is included.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.ActivateSimFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindActivateSimFragment$app_productionRelease.ActivateSimFragmentSubcomponent.class
)
public abstract class AndroidModule_BindActivateSimFragment$app_productionRelease {
  /**
   * The private constructor keeps this annotation holder from being instantiated.
   */
  private AndroidModule_BindActivateSimFragment$app_productionRelease() {}

  @Subcomponent
  public interface ActivateSimFragmentSubcomponent extends AndroidInjector<ActivateSimFragment> {
    /**
     * Built by seeding the fragment instance, then calling build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivateSimFragment> {}
  }
}
