package com.quatato.android.services.features.optout;

import com.quatato.android.domain.functional.Action;

/**
 * The user's opt-out of tracking, observable.
 */
public interface OptOut {
    void opt(Boolean optOut);

    boolean isOptedOut();

    /**
     * @param emitCurrent true to call the action at once with the current value
     */
    void subscribe(Action<Boolean> action, boolean emitCurrent);
}
