/*
 * Lets any component listing this module create an injector subcomponent for
 * ManageAccountFragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.login.ManageAccountFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Naming the nested interface under subcomponents makes it a child of the installing component,
 * inheriting its bindings.
 */
@Module(
  subcomponents = AndroidModule_BindManageAccountFragment$app_productionRelease.ManageAccountFragmentSubcomponent.class
)
public abstract class AndroidModule_BindManageAccountFragment$app_productionRelease {
  private AndroidModule_BindManageAccountFragment$app_productionRelease() {}

  @Subcomponent
  public interface ManageAccountFragmentSubcomponent extends AndroidInjector<ManageAccountFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManageAccountFragment> {}
  }
}
