/*
 * Navigation actions for the account settings screen; its only action forwards to
 * NavGraphDirections, and the private constructor blocks instances.
 */
package com.symetia.android.myt.profile;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class AccountSettingsFragmentDirections {
  private AccountSettingsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
