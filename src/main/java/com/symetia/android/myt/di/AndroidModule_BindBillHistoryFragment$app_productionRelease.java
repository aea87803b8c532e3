/*
 * Lets a component that installs this module build an injector for BillHistoryFragment, filling
 * that fragment's @Inject fields and methods.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.billhistory.BillHistoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindBillHistoryFragment$app_productionRelease.BillHistoryFragmentSubcomponent.class
)
public abstract class AndroidModule_BindBillHistoryFragment$app_productionRelease {
  private AndroidModule_BindBillHistoryFragment$app_productionRelease() {}

  @Subcomponent
  public interface BillHistoryFragmentSubcomponent extends AndroidInjector<BillHistoryFragment> {
    /**
     * Its create call seeds the given fragment, then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillHistoryFragment> {}
  }
}
