/*
 * Provides the services screen with the login action that clears the back stack, delegating to
 * NavGraphDirections.
 */
package com.symetia.android.myt.serviceplan;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

@SuppressWarnings("unchecked")
public class ServicesFragmentDirections {
  private ServicesFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
