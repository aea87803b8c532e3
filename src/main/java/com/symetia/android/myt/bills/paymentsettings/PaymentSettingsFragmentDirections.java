/*
 * Lets the payment settings screen navigate to the login destination by delegating to the shared
 * graph directions; the class cannot be instantiated.
 */
package com.symetia.android.myt.bills.paymentsettings;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class PaymentSettingsFragmentDirections {
  private PaymentSettingsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
