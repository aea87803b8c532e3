/*
 * Adapts an Espresso CountingIdlingResource to the OneEspressoCountingIdleResource interface by
 * forwarding increment and decrement to it; instances come only from create, and
 * getRealEspressoResource returns the wrapped object.
 */
package com.quatato.testsupport;

import androidx.annotation.NonNull;
import androidx.test.espresso.idling.CountingIdlingResource;

public class OneEspressoCountingIdleResourceImpl implements OneEspressoCountingIdleResource {
  private final CountingIdlingResource idlingResource;

  private OneEspressoCountingIdleResourceImpl(@NonNull String resourceId) {
    idlingResource = new CountingIdlingResource(resourceId);
  }

  @Override
  public void increment() {
    idlingResource.increment();
  }

  @Override
  public void decrement() {
    // Espresso's counter rejects dropping below zero, so each decrement needs an earlier matching
    // increment.
    idlingResource.decrement();
  }

  @NonNull
  public static OneEspressoCountingIdleResource create(String resourceId) {
    return new OneEspressoCountingIdleResourceImpl(resourceId);
  }

  @NonNull
  public CountingIdlingResource getRealEspressoResource() {
    return idlingResource;
  }
}
