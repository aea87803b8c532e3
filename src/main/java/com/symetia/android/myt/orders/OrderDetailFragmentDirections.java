/*
 * Exposes, for this screen, the LoginDestClearStack action by returning NavGraphDirections' shared
 * action unchanged.
 */
package com.symetia.android.myt.orders;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class OrderDetailFragmentDirections {
  private OrderDetailFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
