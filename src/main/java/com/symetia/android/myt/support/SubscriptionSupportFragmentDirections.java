/*
 * Lets this fragment's navigation code reach the shared clear-stack login action by delegating to
 * NavGraphDirections.
 */
package com.symetia.android.myt.support;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class SubscriptionSupportFragmentDirections {
  private SubscriptionSupportFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
