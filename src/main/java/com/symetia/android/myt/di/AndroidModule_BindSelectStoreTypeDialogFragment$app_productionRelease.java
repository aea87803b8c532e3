/*
 * Adds a Dagger subcomponent for SelectStoreTypeDialogFragment to any component that includes this
 * module. That subcomponent's injector is created from the nested Builder once the fragment is
 * seeded, and it supplies the dialog's @Inject fields and methods.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.SelectStoreTypeDialogFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease.SelectStoreTypeDialogFragmentSubcomponent.class
)
public abstract class AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease {
  /**
   * Blocks instantiation; the abstract class serves only as an annotated declaration.
   */
  private AndroidModule_BindSelectStoreTypeDialogFragment$app_productionRelease() {}

  @Subcomponent
  public interface SelectStoreTypeDialogFragmentSubcomponent extends AndroidInjector<SelectStoreTypeDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectStoreTypeDialogFragment> {}
  }
}
