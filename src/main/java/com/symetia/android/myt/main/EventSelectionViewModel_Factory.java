/*
 * Builds EventSelectionViewModel instances that take no dependencies. create() always returns one
 * shared static factory, while get() and newEventSelectionViewModel() each construct a new model
 * on every call.
 */
package com.symetia.android.myt.main;

import dagger.internal.Factory;

public final class EventSelectionViewModel_Factory implements Factory<EventSelectionViewModel> {
  private static final EventSelectionViewModel_Factory INSTANCE = new EventSelectionViewModel_Factory();

  @Override
  public EventSelectionViewModel get() {
    return newEventSelectionViewModel();
  }

  public static EventSelectionViewModel_Factory create() {
    return INSTANCE;
  }

  public static EventSelectionViewModel newEventSelectionViewModel() {
    return new EventSelectionViewModel();
  }
}
