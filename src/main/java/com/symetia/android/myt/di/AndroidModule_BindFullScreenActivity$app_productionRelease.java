/*
 * Installing this module lets a component build a subcomponent that injects a FullScreenActivity's
 * @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.FullScreenActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindFullScreenActivity$app_productionRelease.FullScreenActivitySubcomponent.class
)
public abstract class AndroidModule_BindFullScreenActivity$app_productionRelease {
  private AndroidModule_BindFullScreenActivity$app_productionRelease() {}

  @Subcomponent
  public interface FullScreenActivitySubcomponent extends AndroidInjector<FullScreenActivity> {
    /**
     * Its create call hands the activity to seedInstance and then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullScreenActivity> {}
  }
}
