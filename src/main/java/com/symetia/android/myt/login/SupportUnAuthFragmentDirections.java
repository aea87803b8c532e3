/*
 * Gives SupportUnAuthFragment the loginDestClearStack navigation action by delegating to
 * NavGraphDirections; the private constructor blocks instantiation.
 */
package com.symetia.android.myt.login;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class SupportUnAuthFragmentDirections {
  private SupportUnAuthFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
