/*
 * Declares the subcomponent that injects GenericServiceDetailFragment, made available to whichever
 * component installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.GenericServiceDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindGenericServiceDetailFragment$app_productionRelease.GenericServiceDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindGenericServiceDetailFragment$app_productionRelease {
  private AndroidModule_BindGenericServiceDetailFragment$app_productionRelease() {}

  /**
   * Having no modules of its own, this subcomponent satisfies the fragment's dependencies entirely
   * from bindings in its parent.
   */
  @Subcomponent
  public interface GenericServiceDetailFragmentSubcomponent extends AndroidInjector<GenericServiceDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenericServiceDetailFragment> {}
  }
}
