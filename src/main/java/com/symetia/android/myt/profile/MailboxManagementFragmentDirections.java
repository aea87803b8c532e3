/*
 * Exposes the shared loginDestClearStack action from NavGraphDirections for this fragment; the
 * private constructor prevents instances.
 */
package com.symetia.android.myt.profile;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class MailboxManagementFragmentDirections {
  private MailboxManagementFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
