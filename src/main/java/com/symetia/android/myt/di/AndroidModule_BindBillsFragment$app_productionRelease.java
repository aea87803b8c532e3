/*
 * Any component installing this module gains a child subcomponent that injects members into a
 * BillsFragment.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.BillsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindBillsFragment$app_productionRelease.BillsFragmentSubcomponent.class
)
public abstract class AndroidModule_BindBillsFragment$app_productionRelease {
  private AndroidModule_BindBillsFragment$app_productionRelease() {}

  /**
   * Marks the injector interface that Dagger implements for BillsFragment's member injection.
   */
  @Subcomponent
  public interface BillsFragmentSubcomponent extends AndroidInjector<BillsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillsFragment> {}
  }
}
