/*
 * Adds an injector subcomponent for GetHelpFindAStoreFragment to the component that installs this
 * module, reached through the nested Builder.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.GetHelpFindAStoreFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease.GetHelpFindAStoreFragmentSubcomponent.class
)
public abstract class AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease {
  private AndroidModule_BindGetHelpFindAStoreFragment$app_productionRelease() {}

  @Subcomponent
  public interface GetHelpFindAStoreFragmentSubcomponent extends AndroidInjector<GetHelpFindAStoreFragment> {
    /**
     * Create seeds the fragment and returns the built subcomponent, whose inject then fills its
     * members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GetHelpFindAStoreFragment> {}
  }
}
