/*
 * Installing this module gives a component a child subcomponent that injects OrdersTabFragment's
 * @Inject members.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.OrdersTabFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindOrderTabFragment$app_productionRelease.OrdersTabFragmentSubcomponent.class
)
public abstract class AndroidModule_BindOrderTabFragment$app_productionRelease {
  private AndroidModule_BindOrderTabFragment$app_productionRelease() {}

  /**
   * It lists no modules, so the fragment's dependencies all come from the parent graph.
   */
  @Subcomponent
  public interface OrdersTabFragmentSubcomponent extends AndroidInjector<OrdersTabFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrdersTabFragment> {}
  }
}
