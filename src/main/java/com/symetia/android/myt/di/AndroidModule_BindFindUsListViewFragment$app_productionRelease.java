/*
 * Adds a subcomponent that performs member injection on FindUsListViewFragment to any component
 * listing this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.FindUsListViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the nested interface in subcomponents is what makes it a child of the installing
 * component.
 */
@Module(
  subcomponents = AndroidModule_BindFindUsListViewFragment$app_productionRelease.FindUsListViewFragmentSubcomponent.class
)
public abstract class AndroidModule_BindFindUsListViewFragment$app_productionRelease {
  private AndroidModule_BindFindUsListViewFragment$app_productionRelease() {}

  @Subcomponent
  public interface FindUsListViewFragmentSubcomponent extends AndroidInjector<FindUsListViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FindUsListViewFragment> {}
  }
}
