/*
 * Installing this module lets a component build a subcomponent that injects MainActivity's @Inject
 * fields and methods.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindMainActivity$app_productionRelease.MainActivitySubcomponent.class
)
public abstract class AndroidModule_BindMainActivity$app_productionRelease {
  private AndroidModule_BindMainActivity$app_productionRelease() {}

  /**
   * It lists no modules, so MainActivity's dependencies must all be bound in the parent.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
