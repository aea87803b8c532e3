/*
 * Exposes the login screen's one outgoing action by delegating to the graph-wide
 * NavGraphDirections.
 */
package com.symetia.android.myt.login;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
