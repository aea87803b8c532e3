/*
 * Registers the subcomponent through which FindOutMoreFragment gets its @Inject members once a
 * component installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindFindOutMoreFragment$app_productionRelease.FindOutMoreFragmentSubcomponent.class
)
public abstract class AndroidModule_BindFindOutMoreFragment$app_productionRelease {
  private AndroidModule_BindFindOutMoreFragment$app_productionRelease() {}

  /**
   * No modules are attached, so every binding the fragment uses must come from the parent.
   */
  @Subcomponent
  public interface FindOutMoreFragmentSubcomponent extends AndroidInjector<FindOutMoreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FindOutMoreFragment> {}
  }
}
