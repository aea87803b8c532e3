/*
 * Exposes the login navigation action that clears the back stack for the sign-in details screen by
 * delegating to NavGraphDirections.
 */
package com.symetia.android.myt.profile;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

@SuppressWarnings("unchecked")
public class SignInDetailsFragmentDirections {
  private SignInDetailsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
