/*
 * Gives ThirdPartyLibrariesFragment an AndroidInjector by declaring a child subcomponent in the
 * module annotation. The nested Builder accepts the fragment and builds the injector, which
 * resolves the fragment's dependencies against the parent component's bindings.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.about.ThirdPartyLibrariesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease.ThirdPartyLibrariesFragmentSubcomponent.class
)
public abstract class AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease {
  /**
   * Abstract and privately constructed, so only its annotations are ever used.
   */
  private AndroidModule_BindThirdPartyLibrariesFragment$app_productionRelease() {}

  @Subcomponent
  public interface ThirdPartyLibrariesFragmentSubcomponent extends AndroidInjector<ThirdPartyLibrariesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ThirdPartyLibrariesFragment> {}
  }
}
