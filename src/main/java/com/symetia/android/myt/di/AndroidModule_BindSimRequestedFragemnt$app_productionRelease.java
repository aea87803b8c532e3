/*
 * Supplies Dagger a child subcomponent that injects PortInSuccessFragment. The nested Builder,
 * inherited from AndroidInjector.Builder, accepts the fragment instance and builds the injector
 * that fills its @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.PortInSuccessFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSimRequestedFragemnt$app_productionRelease.PortInSuccessFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSimRequestedFragemnt$app_productionRelease {
  /**
   * Abstract with a private constructor, so the module exists only as annotations.
   */
  private AndroidModule_BindSimRequestedFragemnt$app_productionRelease() {}

  @Subcomponent
  public interface PortInSuccessFragmentSubcomponent extends AndroidInjector<PortInSuccessFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PortInSuccessFragment> {}
  }
}
