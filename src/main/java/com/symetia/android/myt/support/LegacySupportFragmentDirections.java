/*
 * Exposes the graph-wide loginDestClearStack action through this fragment's directions class by
 * delegating to NavGraphDirections; the private constructor prevents instances.
 */
package com.symetia.android.myt.support;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class LegacySupportFragmentDirections {
  private LegacySupportFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
