/*
 * Gives an installing component the means to inject members into FindUsMapViewFragment through a
 * child subcomponent.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.FindUsMapViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindFindUsMapViewFragment$app_productionRelease.FindUsMapViewFragmentSubcomponent.class
)
public abstract class AndroidModule_BindFindUsMapViewFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module is consumed through its annotations
   * alone and holds no state.
   */
  private AndroidModule_BindFindUsMapViewFragment$app_productionRelease() {}

  @Subcomponent
  public interface FindUsMapViewFragmentSubcomponent extends AndroidInjector<FindUsMapViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FindUsMapViewFragment> {}
  }
}
