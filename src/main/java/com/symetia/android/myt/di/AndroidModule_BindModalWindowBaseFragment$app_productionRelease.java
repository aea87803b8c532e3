/*
 * Registers a child subcomponent that injects members into ModalWindowBaseFragment on any
 * component installing this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.serviceplan.addons.ModalWindowBaseFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindModalWindowBaseFragment$app_productionRelease.ModalWindowBaseFragmentSubcomponent.class
)
public abstract class AndroidModule_BindModalWindowBaseFragment$app_productionRelease {
  private AndroidModule_BindModalWindowBaseFragment$app_productionRelease() {}

  /**
   * With no modules of its own, the subcomponent draws every binding the fragment needs from its
   * parent.
   */
  @Subcomponent
  public interface ModalWindowBaseFragmentSubcomponent extends AndroidInjector<ModalWindowBaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModalWindowBaseFragment> {}
  }
}
