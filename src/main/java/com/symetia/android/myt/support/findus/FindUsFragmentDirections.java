/*
 * Provides the one navigation action available from FindUsFragment, the login destination with a
 * cleared back stack, by forwarding to NavGraphDirections.
 */
package com.symetia.android.myt.support.findus;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class FindUsFragmentDirections {
  private FindUsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
