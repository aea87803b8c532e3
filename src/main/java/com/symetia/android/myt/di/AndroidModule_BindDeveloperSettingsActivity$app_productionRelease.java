/*
 * This module's subcomponent injects EnvironmentSettingsActivity, not a class named after the
 * module, and any component installing it can build that injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindDeveloperSettingsActivity$app_productionRelease.EnvironmentSettingsActivitySubcomponent.class
)
public abstract class AndroidModule_BindDeveloperSettingsActivity$app_productionRelease {
  private AndroidModule_BindDeveloperSettingsActivity$app_productionRelease() {}

  /**
   * With no modules listed here, all bindings the activity needs come from the parent component.
   */
  @Subcomponent
  public interface EnvironmentSettingsActivitySubcomponent extends AndroidInjector<EnvironmentSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnvironmentSettingsActivity> {}
  }
}
