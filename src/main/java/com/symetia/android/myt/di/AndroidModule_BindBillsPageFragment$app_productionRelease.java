/*
 * Makes BillsPageFragmentSubcomponent a subcomponent of the installing component, so a
 * BillsPageFragment instance can have its @Inject members supplied.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.BillsPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindBillsPageFragment$app_productionRelease.BillsPageFragmentSubcomponent.class
)
public abstract class AndroidModule_BindBillsPageFragment$app_productionRelease {
  private AndroidModule_BindBillsPageFragment$app_productionRelease() {}

  @Subcomponent
  public interface BillsPageFragmentSubcomponent extends AndroidInjector<BillsPageFragment> {
    /**
     * The fragment has to be seeded before the build, and create on this builder does both steps
     * in that order.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillsPageFragment> {}
  }
}
