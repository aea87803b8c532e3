/*
 * Dagger module whose single subcomponent injects AppSettingFragment; including the module makes
 * the subcomponent's builder injectable.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.profile.AppSettingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindAppSettingFragment$app_productionRelease.AppSettingFragmentSubcomponent.class
)
public abstract class AndroidModule_BindAppSettingFragment$app_productionRelease {
  /**
   * The private constructor blocks instances of this annotation-only module.
   */
  private AndroidModule_BindAppSettingFragment$app_productionRelease() {}

  @Subcomponent
  public interface AppSettingFragmentSubcomponent extends AndroidInjector<AppSettingFragment> {
    /**
     * The fragment is passed to seedInstance, then build creates the injector.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppSettingFragment> {}
  }
}
