/*
 * Provides the subcomponent through which a DataSettingsFragment receives its injected members
 * once a component installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.DataSettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindDataSettingsFragment$app_productionRelease.DataSettingsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindDataSettingsFragment$app_productionRelease {
  private AndroidModule_BindDataSettingsFragment$app_productionRelease() {}

  @Subcomponent
  public interface DataSettingsFragmentSubcomponent extends AndroidInjector<DataSettingsFragment> {
    /**
     * Its create call stores the fragment, then builds the subcomponent around it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DataSettingsFragment> {}
  }
}
