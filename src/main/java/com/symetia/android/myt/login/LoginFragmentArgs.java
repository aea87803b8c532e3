/*
 * Holds the three navigation arguments of the login screen in a raw HashMap keyed by argument
 * name: selectedNavItem, autoSignIn and revokedUser. fromBundle reads them out of a Bundle and
 * fills in false and null for the two optional ones. toBundle writes back only the keys that are
 * present. Builder keeps its own map, and build() copies it into a new instance, so changing the
 * builder afterwards does not alter earlier results. equals compares key presence as well as
 * values, while hashCode looks only at values.
 */
package com.symetia.android.myt.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.symetia.android.myt.main.NavMenu;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  /**
   * Raw map so that an enum, a boolean and a string share one store. Every getter casts on the way
   * out.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Sets the class loader before any read, so the stored NavMenu value can be resolved to its
    // class.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedNavItem")) {
      // Depends only on the class, not on the bundle's data. An enum passes because every enum is
      // Serializable.
      if (!Parcelable.class.isAssignableFrom(NavMenu.class) && !Serializable.class.isAssignableFrom(NavMenu.class)) {
        throw new UnsupportedOperationException(NavMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      NavMenu selectedNavItem;
      // A present key that holds null is rejected below. An absent key simply leaves
      // selectedNavItem out of the map.
      selectedNavItem = (NavMenu) bundle.get("selectedNavItem");
      if (selectedNavItem == null) {
        throw new IllegalArgumentException("Argument \"selectedNavItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedNavItem", selectedNavItem);
    }
    if (bundle.containsKey("autoSignIn")) {
      boolean autoSignIn;
      autoSignIn = bundle.getBoolean("autoSignIn");
      __result.arguments.put("autoSignIn", autoSignIn);
    } else {
      // The graph's android:defaultValue, so callers may leave it out.
      __result.arguments.put("autoSignIn", false);
    }
    if (bundle.containsKey("revokedUser")) {
      String revokedUser;
      // getString can return null even when the key exists; that null is stored just as in the
      // absent case.
      revokedUser = bundle.getString("revokedUser");
      __result.arguments.put("revokedUser", revokedUser);
    } else {
      __result.arguments.put("revokedUser", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public NavMenu getSelectedNavItem() {
    return (NavMenu) arguments.get("selectedNavItem");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public boolean getAutoSignIn() {
    // Unboxes the stored Boolean, so a map without this key makes the call throw
    // NullPointerException; Builder().build() produces such a map.
    return (boolean) arguments.get("autoSignIn");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public String getRevokedUser() {
    return (String) arguments.get("revokedUser");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedNavItem")) {
      NavMenu selectedNavItem = (NavMenu) arguments.get("selectedNavItem");
      // The null test sends a null value to putParcelable, because Parcelable.class.cast(null)
      // returns null. Otherwise Parcelable types go to putParcelable and Serializable ones, enums
      // included, go to putSerializable.
      if (Parcelable.class.isAssignableFrom(NavMenu.class) || selectedNavItem == null) {
        __result.putParcelable("selectedNavItem", Parcelable.class.cast(selectedNavItem));
      } else if (Serializable.class.isAssignableFrom(NavMenu.class)) {
        __result.putSerializable("selectedNavItem", Serializable.class.cast(selectedNavItem));
      } else {
        throw new UnsupportedOperationException(NavMenu.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Only keys present in the map are written. Args built without setAutoSignIn give a bundle
    // without that key, which fromBundle then reads as false.
    if (arguments.containsKey("autoSignIn")) {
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is checked before each value. One side storing revokedUser as null and the
    // other lacking the key are unequal, even though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier fold. With no nav item, autoSignIn true and no revokedUser:
    // 31*1+0=31, then 31*31+1=962, then 31*962+0=29822.
    result = 31 * result + (getSelectedNavItem() != null ? getSelectedNavItem().hashCode() : 0);
    result = 31 * result + (getAutoSignIn() ? 1 : 0);
    result = 31 * result + (getRevokedUser() != null ? getRevokedUser().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "selectedNavItem=" + getSelectedNavItem()
        + ", autoSignIn=" + getAutoSignIn()
        + ", revokedUser=" + getRevokedUser()
        + "}";
  }

  /**
   * Mutable counterpart for assembling args in code; each setter returns this so calls can be
   * chained.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(LoginFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedNavItem(@NonNull NavMenu selectedNavItem) {
      // Applies at set time the same non-null rule that fromBundle applies.
      if (selectedNavItem == null) {
        throw new IllegalArgumentException("Argument \"selectedNavItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedNavItem", selectedNavItem);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAutoSignIn(boolean autoSignIn) {
      this.arguments.put("autoSignIn", autoSignIn);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRevokedUser(@Nullable String revokedUser) {
      // Null is accepted and stored under the key, so toBundle will then write a null string for
      // revokedUser.
      this.arguments.put("revokedUser", revokedUser);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public NavMenu getSelectedNavItem() {
      return (NavMenu) arguments.get("selectedNavItem");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getAutoSignIn() {
      return (boolean) arguments.get("autoSignIn");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getRevokedUser() {
      return (String) arguments.get("revokedUser");
    }
  }
}
