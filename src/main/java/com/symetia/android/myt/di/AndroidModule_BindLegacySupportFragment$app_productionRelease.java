/*
 * Lets an installing component build an injector for LegacySupportFragment as a child
 * subcomponent.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.LegacySupportFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the nested interface under subcomponents is what attaches it to the installing
 * component's graph.
 */
@Module(
  subcomponents = AndroidModule_BindLegacySupportFragment$app_productionRelease.LegacySupportFragmentSubcomponent.class
)
public abstract class AndroidModule_BindLegacySupportFragment$app_productionRelease {
  private AndroidModule_BindLegacySupportFragment$app_productionRelease() {}

  @Subcomponent
  public interface LegacySupportFragmentSubcomponent extends AndroidInjector<LegacySupportFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LegacySupportFragment> {}
  }
}
