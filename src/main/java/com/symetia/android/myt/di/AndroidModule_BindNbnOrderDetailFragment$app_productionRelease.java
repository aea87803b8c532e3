/*
 * The subcomponent declared here injects OrderDetailFragment; any component installing this module
 * can build that injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.orders.OrderDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the nested interface under subcomponents is what makes it a child of the installing
 * component.
 */
@Module(
  subcomponents = AndroidModule_BindNbnOrderDetailFragment$app_productionRelease.OrderDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_BindNbnOrderDetailFragment$app_productionRelease {
  private AndroidModule_BindNbnOrderDetailFragment$app_productionRelease() {}

  @Subcomponent
  public interface OrderDetailFragmentSubcomponent extends AndroidInjector<OrderDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderDetailFragment> {}
  }
}
