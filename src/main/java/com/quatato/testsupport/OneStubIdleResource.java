/*
 * Answers increment and decrement by doing nothing, standing in where no Espresso counter is used;
 * create ignores the resource id.
 */
package com.quatato.testsupport;

import androidx.annotation.NonNull;

public class OneStubIdleResource implements OneEspressoCountingIdleResource {

  @NonNull
  public static OneEspressoCountingIdleResource create(String resourceId) {
    return new OneStubIdleResource();
  }

  @Override
  public void increment() {}

  @Override
  public void decrement() {}
}
