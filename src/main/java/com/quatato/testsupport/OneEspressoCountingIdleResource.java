package com.quatato.testsupport;

/** A custom version of an Espresso counting idle resource. */
public interface OneEspressoCountingIdleResource {

  /**
   * Each increment needs a matching decrement for the resource to become idle.
   */
  void increment();

  void decrement();
}
