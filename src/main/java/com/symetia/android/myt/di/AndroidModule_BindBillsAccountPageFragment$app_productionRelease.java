/*
 * Declares BillingAccountsPageFragmentSubcomponent as a child of whichever component installs this
 * module, giving that component a way to inject a BillingAccountsPageFragment instance.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindBillsAccountPageFragment$app_productionRelease.BillingAccountsPageFragmentSubcomponent.class
)
public abstract class AndroidModule_BindBillsAccountPageFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module is read only through its annotations.
   */
  private AndroidModule_BindBillsAccountPageFragment$app_productionRelease() {}

  @Subcomponent
  public interface BillingAccountsPageFragmentSubcomponent extends AndroidInjector<BillingAccountsPageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingAccountsPageFragment> {}
  }
}
