/*
 * Lets a component that installs this module create an injector for FindUsFragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.FindUsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindFindUsFragment$app_productionRelease.FindUsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindFindUsFragment$app_productionRelease {
  private AndroidModule_BindFindUsFragment$app_productionRelease() {}

  @Subcomponent
  public interface FindUsFragmentSubcomponent extends AndroidInjector<FindUsFragment> {
    /**
     * Create on this builder seeds the fragment before building, so the subcomponent can bind that
     * instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FindUsFragment> {}
  }
}
