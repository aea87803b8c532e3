/*
 * Adds an injector subcomponent for EvdeDexOnBoardingFragment to any component that lists this
 * module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.evdedex.EvdeDexOnBoardingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease.EvdeDexOnBoardingFragmentSubcomponent.class
)
public abstract class AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease {
  private AndroidModule_BindEvdeDexOnBoardingFragment$app_productionRelease() {}

  @Subcomponent
  public interface EvdeDexOnBoardingFragmentSubcomponent extends AndroidInjector<EvdeDexOnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EvdeDexOnBoardingFragment> {}
  }
}
