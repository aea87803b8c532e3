package com.quatato.testsupport;

import androidx.annotation.NonNull;

import com.quatato.utils.QuatatoLogger;

public class IdleResourceFactory {

  /**
   * Three states so a failed lookup is cached too, instead of being retried on every call.
   */
  private static final int ESPRESSO_PRESENT = 1;
  private static final int ESPRESSO_UNCHECKED = 0;
  private static final int ESPRESSO_NOT_PRESENT = -1;

  private static int espressoPresence = ESPRESSO_UNCHECKED;

  private static boolean hasEspresso() {
    if (espressoPresence == ESPRESSO_UNCHECKED) {
      espressoPresence = checkEspressoPresence();
    }

    return espressoPresence == ESPRESSO_PRESENT;
  }

  /**
   * Probes by name so OneEspressoCountingIdleResourceImpl, which imports Espresso, is only reached
   * when Espresso is on the classpath.
   */
  private static int checkEspressoPresence() {
    try {
      Class.forName("androidx.test.espresso.idling.CountingIdlingResource");
      return ESPRESSO_PRESENT;
    } catch (ClassNotFoundException e) {
      QuatatoLogger.log(
          QuatatoLogger.DEBUG_LEVEL,
          "androidx.test.espresso.idling.CountingIdlingResource is not available");
      return ESPRESSO_NOT_PRESENT;
    }
  }

  @NonNull
  public static OneEspressoCountingIdleResource createCountingIdleResource(
      @NonNull String resourceId) {
    // If there is no Espresso, there is no need for Idle resources
    // If it is RELEASE build, should not contain Espresso and therefore any Idle resources
    // other than a stub
    final String BUILD_TYPE = "release";
    // Only a debug build type with Espresso present gets the real resource. Anything else gets the
    // no-op stub.
    if (!BUILD_TYPE.toLowerCase().equals("debug") || !hasEspresso()) {
      return OneStubIdleResource.create(resourceId);
    } else {
      return OneEspressoCountingIdleResourceImpl.create(resourceId);
    }
  }
}
