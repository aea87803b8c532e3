/*
 * Exposes the shared clear-stack login action to this fragment by delegating to
 * NavGraphDirections.
 */
package com.symetia.android.myt.support;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class TopTipDetailFragmentDirections {
  private TopTipDetailFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
