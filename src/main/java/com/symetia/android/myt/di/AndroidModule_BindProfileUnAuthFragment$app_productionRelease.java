/*
 * Registers a Dagger child subcomponent that injects ProfileUnAuthFragment. A component that
 * installs this module can build that injector from the nested Builder, seeded with the fragment
 * instance.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.login.ProfileUnAuthFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindProfileUnAuthFragment$app_productionRelease.ProfileUnAuthFragmentSubcomponent.class
)
public abstract class AndroidModule_BindProfileUnAuthFragment$app_productionRelease {
  /**
   * Private so the module is never instantiated; only its annotations are used.
   */
  private AndroidModule_BindProfileUnAuthFragment$app_productionRelease() {}

  @Subcomponent
  public interface ProfileUnAuthFragmentSubcomponent extends AndroidInjector<ProfileUnAuthFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileUnAuthFragment> {}
  }
}
