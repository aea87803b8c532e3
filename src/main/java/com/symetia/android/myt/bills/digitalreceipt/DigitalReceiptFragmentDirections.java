/*
 * Gives DigitalReceiptFragment the shared clear-stack login navigation action by forwarding to
 * NavGraphDirections. The class cannot be instantiated.
 */
package com.symetia.android.myt.bills.digitalreceipt;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class DigitalReceiptFragmentDirections {
  private DigitalReceiptFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
