/*
 * Attaches a subcomponent for the SplashActivity activity. Its AndroidInjector, built via the
 * nested Builder with the activity seeded, injects the activity's dependencies.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.class
)
public abstract class AndroidModule_BindSplashActivity$app_productionRelease {
  private AndroidModule_BindSplashActivity$app_productionRelease() {}

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
