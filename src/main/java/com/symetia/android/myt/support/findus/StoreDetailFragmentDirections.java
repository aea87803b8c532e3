/*
 * Provides the one navigation action available from StoreDetailFragment, the login destination
 * with a cleared back stack, by forwarding to NavGraphDirections.
 */
package com.symetia.android.myt.support.findus;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class StoreDetailFragmentDirections {
  private StoreDetailFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
    return NavGraphDirections.loginDestClearStack();
  }
}
