/*
 * Builds the navigation action to the login destination with optional arguments.
 * loginDestClearStack returns an empty builder, the setters record values in a map, and the
 * navigation library reads getActionId and getArguments when the action runs. Whether a key is
 * present, not its value, decides what goes into the bundle. equals compares presence as well as
 * values, so an unset flag and one set to false are unequal actions with the same hash code.
 */
package com.symetia.android.myt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.symetia.android.myt.main.NavMenu;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the main graph (res/navigation/nav_graph.xml). The Directions class of each
 * destination in that graph forwards to these.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static LoginDestClearStack loginDestClearStack() {
    // A new instance with no arguments set on each call.
    return new LoginDestClearStack();
  }

  /**
   * Opens loginDest with the whole back stack cleared. Arguments left unset are not put in the
   * bundle, so the destination's defaults apply.
   */
  public static class LoginDestClearStack implements NavDirections {
    /**
     * Raw map keyed by argument name; a key exists only after its setter has run, even when the
     * stored value is null.
     */
    private final HashMap arguments = new HashMap();

    private LoginDestClearStack() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoginDestClearStack setSelectedNavItem(@NonNull NavMenu selectedNavItem) {
      // Checked at run time because the annotation is not enforced for Java callers; the throw
      // leaves any earlier value in place.
      if (selectedNavItem == null) {
        throw new IllegalArgumentException("Argument \"selectedNavItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedNavItem", selectedNavItem);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoginDestClearStack setAutoSignIn(boolean autoSignIn) {
      // Even false marks the argument as set, so it is written to the bundle.
      this.arguments.put("autoSignIn", autoSignIn);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoginDestClearStack setRevokedUser(@Nullable String revokedUser) {
      // A null value still adds the key, so getArguments puts a null string under revokedUser
      // instead of leaving it out.
      this.arguments.put("revokedUser", revokedUser);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedNavItem")) {
        NavMenu selectedNavItem = (NavMenu) arguments.get("selectedNavItem");
        // The branch depends on the class, not the value, so it is the same on every call; a null
        // value always goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(NavMenu.class) || selectedNavItem == null) {
          __result.putParcelable("selectedNavItem", Parcelable.class.cast(selectedNavItem));
        } else if (Serializable.class.isAssignableFrom(NavMenu.class)) {
          __result.putSerializable("selectedNavItem", Serializable.class.cast(selectedNavItem));
        } else {
          throw new UnsupportedOperationException(NavMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("autoSignIn")) {
        // The unboxing cast holds because only setAutoSignIn writes this key.
        boolean autoSignIn = (boolean) arguments.get("autoSignIn");
        __result.putBoolean("autoSignIn", autoSignIn);
      }
      if (arguments.containsKey("revokedUser")) {
        String revokedUser = (String) arguments.get("revokedUser");
        __result.putString("revokedUser", revokedUser);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.loginDestClearStack;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavMenu getSelectedNavItem() {
      // Returns null when the argument was never set.
      return (NavMenu) arguments.get("selectedNavItem");
    }

    /**
     * An unset flag reads as false.
     */
    @SuppressWarnings("unchecked")
    public boolean getAutoSignIn() {
      // The graph's default when unset.
      return arguments.containsKey("autoSignIn") && (boolean) arguments.get("autoSignIn");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRevokedUser() {
      // Null both when unset and when set to null; only the map tells these apart.
      return (String) arguments.get("revokedUser");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginDestClearStack that = (LoginDestClearStack) object;
      // Presence is compared before values, because the getters hide the difference.
      if (arguments.containsKey("selectedNavItem") != that.arguments.containsKey("selectedNavItem")) {
        return false;
      }
      if (getSelectedNavItem() != null ? !getSelectedNavItem().equals(that.getSelectedNavItem()) : that.getSelectedNavItem() != null) {
        return false;
      }
      if (arguments.containsKey("autoSignIn") != that.arguments.containsKey("autoSignIn")) {
        return false;
      }
      if (getAutoSignIn() != that.getAutoSignIn()) {
        return false;
      }
      if (arguments.containsKey("revokedUser") != that.arguments.containsKey("revokedUser")) {
        return false;
      }
      if (getRevokedUser() != null ? !getRevokedUser().equals(that.getRevokedUser()) : that.getRevokedUser() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Built from getter values only, so equal objects always get equal hashes.
      int result = 1;
      result = 31 * result + (getSelectedNavItem() != null ? getSelectedNavItem().hashCode() : 0);
      result = 31 * result + (getAutoSignIn() ? 1 : 0);
      result = 31 * result + (getRevokedUser() != null ? getRevokedUser().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments appear as null or false.
      return "LoginDestClearStack(actionId=" + getActionId() + "){"
          + "selectedNavItem=" + getSelectedNavItem()
          + ", autoSignIn=" + getAutoSignIn()
          + ", revokedUser=" + getRevokedUser()
          + "}";
    }
  }
}
