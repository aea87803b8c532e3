/*
 * Declares a child injector for PortInSimFragment: installing this module adds the subcomponent,
 * whose builder receives the fragment instance and produces the AndroidInjector that fills its
 * injected fields.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.PortInSimFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindPortInSimFragment$app_productionRelease.PortInSimFragmentSubcomponent.class
)
public abstract class AndroidModule_BindPortInSimFragment$app_productionRelease {
  private AndroidModule_BindPortInSimFragment$app_productionRelease() {}

  @Subcomponent
  public interface PortInSimFragmentSubcomponent extends AndroidInjector<PortInSimFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PortInSimFragment> {}
  }
}
