/*
 * The subcomponent here injects SubscriptionPagePagerFragment, not a class named after the module;
 * installing the module lets a component build that injector.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.SubscriptionPagePagerFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindBillsPagerFragment$app_productionRelease.SubscriptionPagePagerFragmentSubcomponent.class
)
public abstract class AndroidModule_BindBillsPagerFragment$app_productionRelease {
  private AndroidModule_BindBillsPagerFragment$app_productionRelease() {}

  /**
   * The type argument, not the module name, decides which class this subcomponent injects.
   */
  @Subcomponent
  public interface SubscriptionPagePagerFragmentSubcomponent extends AndroidInjector<SubscriptionPagePagerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SubscriptionPagePagerFragment> {}
  }
}
