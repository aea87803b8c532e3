/*
 * Registers the subcomponent through which OrderFragment receives injected members once a
 * component installs this module.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.OrderFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindOrdersFragment$app_productionRelease.OrderFragmentSubcomponent.class
)
public abstract class AndroidModule_BindOrdersFragment$app_productionRelease {
  private AndroidModule_BindOrdersFragment$app_productionRelease() {}

  @Subcomponent
  public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
    /**
     * Create seeds the fragment, then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderFragment> {}
  }
}
