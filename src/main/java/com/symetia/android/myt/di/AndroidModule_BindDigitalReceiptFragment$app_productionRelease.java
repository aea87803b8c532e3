/*
 * Gives the installing component a subcomponent that injects members into DigitalReceiptFragment,
 * reached through the nested Builder.
 */
package com.symetia.android.myt.di;

import com.symetia.android.myt.bills.digitalreceipt.DigitalReceiptFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = AndroidModule_BindDigitalReceiptFragment$app_productionRelease.DigitalReceiptFragmentSubcomponent.class
)
public abstract class AndroidModule_BindDigitalReceiptFragment$app_productionRelease {
  /**
   * The private constructor blocks subclassing; the module works through its annotations alone.
   */
  private AndroidModule_BindDigitalReceiptFragment$app_productionRelease() {}

  @Subcomponent
  public interface DigitalReceiptFragmentSubcomponent extends AndroidInjector<DigitalReceiptFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DigitalReceiptFragment> {}
  }
}
