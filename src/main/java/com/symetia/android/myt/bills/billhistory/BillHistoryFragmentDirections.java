/*
 * Gives BillHistoryFragment the graph-wide clear-stack login action by delegating to
 * NavGraphDirections. The private constructor prevents instantiation.
 */
package com.symetia.android.myt.bills.billhistory;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class BillHistoryFragmentDirections {
  private BillHistoryFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
