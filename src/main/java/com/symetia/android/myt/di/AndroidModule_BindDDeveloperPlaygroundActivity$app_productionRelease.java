/*
 * Lets an installing component create an injector for DeveloperPlaygroundActivity, supplying that
 * activity's @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The subcomponents attribute is what makes this nested interface a child of the component that
 * installs the module.
 */
@Module(
  subcomponents = AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease.DeveloperPlaygroundActivitySubcomponent.class
)
public abstract class AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease {
  private AndroidModule_BindDDeveloperPlaygroundActivity$app_productionRelease() {}

  @Subcomponent
  public interface DeveloperPlaygroundActivitySubcomponent extends AndroidInjector<DeveloperPlaygroundActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeveloperPlaygroundActivity> {}
  }
}
