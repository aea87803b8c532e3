package com.symetia.android.myt.serviceplan.disconnect;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

/**
 * Directions class for navigation to Destinations in the current navigation graph.
 */
@SuppressWarnings("unused")
public class DisconnectReasonsFragmentDirections {
  private DisconnectReasonsFragmentDirections() {
  }

  /**
   * This is the only outgoing action. It forwards to the NavGraphDirections action of the same
   * name.
   */
  @NonNull
  public static NavGraphDirections.LoginDestClearStack loginDestClearStack(
      ) {
    return NavGraphDirections.loginDestClearStack();
  }
}
