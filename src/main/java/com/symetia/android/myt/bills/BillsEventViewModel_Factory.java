/*
 * Hands out BillsEventViewModel instances for Dagger; the viewmodel takes no dependencies, so one
 * stateless factory instance is shared and get builds a new viewmodel on each call.
 */
package com.symetia.android.myt.bills;

import dagger.internal.Factory;

public final class BillsEventViewModel_Factory implements Factory<BillsEventViewModel> {
  private static final BillsEventViewModel_Factory INSTANCE = new BillsEventViewModel_Factory();

  @Override
  public BillsEventViewModel get() {
    return new BillsEventViewModel();
  }

  public static BillsEventViewModel_Factory create() {
    return INSTANCE;
  }

  public static BillsEventViewModel newBillsEventViewModel() {
    return new BillsEventViewModel();
  }
}
