/*
 * Stores the opt-out flag as a boolean preference and notifies the subscribers on every opt call,
 * even when the value did not change. Subscriber lists live in a static map keyed by the
 * preference manager, and each constructor joins the existing list or creates one. isOptedOut
 * reads the preference back rather than caching it.
 */
package com.quatato.android.infrastructure.features.optout;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.services.features.optout.OptOut;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link OptOut} kept in the SDK's preferences under {@link Constants.OptOut#KEY}. The instances
 * over one preference manager share their subscribers, so a change made through any of them
 * reaches all.
 */
public class SharedPreferenceOptOut implements OptOut {
    /**
     * Weak keys let a list be dropped once its preference manager is unreachable. The constructor
     * is the only code that touches the map, and it does so under synchronized(SUBSCRIBERS).
     */
    private static final Map<ObservableCacheBackedPreferenceManager, CopyOnWriteArrayList<Action<Boolean>>> SUBSCRIBERS =
            new WeakHashMap<>();

    private final ObservableCacheBackedPreferenceManager preferences;
    /**
     * A copy-on-write list lets subscribe run while opt is iterating. The loop sees the list as it
     * was when the iteration began.
     */
    private final CopyOnWriteArrayList<Action<Boolean>> subscribers;

    public SharedPreferenceOptOut(ObservableCacheBackedPreferenceManager preferences) {
        this.preferences = preferences;
        synchronized (SUBSCRIBERS) {
            CopyOnWriteArrayList<Action<Boolean>> shared = SUBSCRIBERS.get(preferences);
            if (shared == null) {
                shared = new CopyOnWriteArrayList<>();
                SUBSCRIBERS.put(preferences, shared);
            }
            subscribers = shared;
        }
    }

    @Override
    public void opt(Boolean optOut) {
        // A null argument counts as opting in: opt(null) stores false and emits false.
        boolean value = optOut != null && optOut;
        // Written before notifying, so a subscriber that calls isOptedOut sees the new value.
        preferences.putBooleanProperty(Constants.OptOut.KEY, value);
        for (Action<Boolean> subscriber : subscribers) {
            subscriber.apply(value);
        }
    }

    @Override
    public boolean isOptedOut() {
        return preferences.getBooleanProperty(Constants.OptOut.KEY);
    }

    @Override
    public void subscribe(Action<Boolean> action, boolean emitCurrent) {
        // Subscriptions are never removed here, and the same action added twice is called twice.
        subscribers.add(action);
        // With emitCurrent, the new action gets the stored value right away.
        if (emitCurrent) {
            action.apply(isOptedOut());
        }
    }
}
