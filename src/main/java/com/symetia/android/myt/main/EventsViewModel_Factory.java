/*
 * get() supplies a new EventsViewModel on every call; the factory holds no state, so create()
 * hands out one shared static instance.
 */
package com.symetia.android.myt.main;

import dagger.internal.Factory;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private static final EventsViewModel_Factory INSTANCE = new EventsViewModel_Factory();

  @Override
  public EventsViewModel get() {
    return newEventsViewModel();
  }

  public static EventsViewModel_Factory create() {
    return INSTANCE;
  }

  public static EventsViewModel newEventsViewModel() {
    return new EventsViewModel();
  }
}
