/*
 * Holds the single required String argument serviceArg for the disconnect reasons screen and
 * converts it to and from an Android Bundle. Values live in a raw HashMap keyed by the argument
 * name. fromBundle and the Builder are the only public ways to create an instance, and both reject
 * a missing or null serviceArg with IllegalArgumentException. toBundle writes the key back only
 * when it is present, while equals, hashCode and toString all read through getServiceArg.
 */
package com.symetia.android.myt.serviceplan.disconnect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DisconnectReasonsFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private DisconnectReasonsFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private DisconnectReasonsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to a Builder's map do not reach an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DisconnectReasonsFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    DisconnectReasonsFragmentArgs __result = new DisconnectReasonsFragmentArgs();
    // Set before any read so that the bundle resolves parcelled classes with the loader that
    // loaded this class.
    bundle.setClassLoader(DisconnectReasonsFragmentArgs.class.getClassLoader());
    // An absent key and a present key mapped to null both throw, e.g. an empty bundle gives the
    // missing-argument message and a null value gives the non-null message.
    if (bundle.containsKey("serviceArg")) {
      String serviceArg;
      serviceArg = bundle.getString("serviceArg");
      if (serviceArg == null) {
        throw new IllegalArgumentException("Argument \"serviceArg\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serviceArg", serviceArg);
    } else {
      throw new IllegalArgumentException("Required argument \"serviceArg\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getServiceArg() {
    return (String) arguments.get("serviceArg");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances made by fromBundle or Builder always contain the key, so for those the bundle
    // always holds serviceArg.
    if (arguments.containsKey("serviceArg")) {
      String serviceArg = (String) arguments.get("serviceArg");
      __result.putString("serviceArg", serviceArg);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DisconnectReasonsFragmentArgs that = (DisconnectReasonsFragmentArgs) object;
    // Presence is compared before the value, so an instance lacking the key never equals one that
    // holds it.
    if (arguments.containsKey("serviceArg") != that.arguments.containsKey("serviceArg")) {
      return false;
    }
    if (getServiceArg() != null ? !getServiceArg().equals(that.getServiceArg()) : that.getServiceArg() != null) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31, so a null serviceArg hashes to 31 and a value s hashes to
    // 31 + s.hashCode(), which matches equals.
    result = 31 * result + (getServiceArg() != null ? getServiceArg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DisconnectReasonsFragmentArgs{"
        + "serviceArg=" + getServiceArg()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's map so one argument can change without touching the original.
     */
    public Builder(DisconnectReasonsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String serviceArg) {
      if (serviceArg == null) {
        throw new IllegalArgumentException("Argument \"serviceArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serviceArg", serviceArg);
    }

    @NonNull
    public DisconnectReasonsFragmentArgs build() {
      DisconnectReasonsFragmentArgs result = new DisconnectReasonsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setServiceArg(@NonNull String serviceArg) {
      if (serviceArg == null) {
        throw new IllegalArgumentException("Argument \"serviceArg\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns this so calls can be chained.
      this.arguments.put("serviceArg", serviceArg);
      return this;
    }

    @NonNull
    public String getServiceArg() {
      return (String) arguments.get("serviceArg");
    }
  }
}
