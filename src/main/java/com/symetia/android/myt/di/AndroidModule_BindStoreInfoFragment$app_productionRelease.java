/*
 * Gives StoreInfoDialogFragment an AndroidInjector through a child subcomponent, added to whatever
 * component installs this module. The nested Builder takes the dialog instance, and build returns
 * the injector that fills its dependencies.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.StoreInfoDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindStoreInfoFragment$app_productionRelease.StoreInfoDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindStoreInfoFragment$app_productionRelease {
  /**
   * Private and unused; only the annotations matter.
   */
  private AndroidModule_BindStoreInfoFragment$app_productionRelease() {}

  @Subcomponent
  public interface StoreInfoDialogFragmentSubcomponent extends AndroidInjector<StoreInfoDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoreInfoDialogFragment> {}
  }
}
