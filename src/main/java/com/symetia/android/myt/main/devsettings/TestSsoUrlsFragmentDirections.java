/*
 * Offers, as a static helper that cannot be instantiated, the graph-wide loginDestClearStack
 * action defined in NavGraphDirections.
 */
package com.symetia.android.myt.main.devsettings;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class TestSsoUrlsFragmentDirections {
  private TestSsoUrlsFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
