/*
 * Registers StoreDetailFragment for member injection. The subcomponent named in the module
 * annotation becomes a child of the installing component, and its Builder produces the
 * AndroidInjector once given the fragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.support.findus.StoreDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindStoreDetailFragment$app_productionRelease.StoreDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindStoreDetailFragment$app_productionRelease {
  /**
   * Not meant to be called; the module is never constructed.
   */
  private AndroidModule_BindStoreDetailFragment$app_productionRelease() {}

  @Subcomponent
  public interface StoreDetailFragmentSubcomponent extends AndroidInjector<StoreDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoreDetailFragment> {}
  }
}
