/*
 * Dagger module that contributes only the AccountSettingsFragment subcomponent, making its builder
 * available to any component that includes the module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.AccountSettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindAccountSettingsFragment$app_productionRelease.AccountSettingsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindAccountSettingsFragment$app_productionRelease {
  /**
   * Never instantiated; Dagger reads only the annotations.
   */
  private AndroidModule_BindAccountSettingsFragment$app_productionRelease() {}

  @Subcomponent
  public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
    /**
     * The fragment is seeded into this builder before build returns the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSettingsFragment> {}
  }
}
