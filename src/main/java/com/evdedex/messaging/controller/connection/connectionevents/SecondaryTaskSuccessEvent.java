/*
 * Holds one immutable task name, set at construction, and dispatches itself to the connection
 * state's visit overload for this type.
 */
package com.evdedex.messaging.controller.connection.connectionevents;

import com.evdedex.infra.statemachine.BaseEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.messaging.controller.connection.BaseConnectionState;

/**
 * A connection task reported success; taskName tells which.
 */
public class SecondaryTaskSuccessEvent extends BaseEvent {

    private final String mTaskName;

    public SecondaryTaskSuccessEvent(String taskName) {
        mTaskName = taskName;
    }

    public String getTaskName() {
        return mTaskName;
    }

    @Override
    public void accept(IState state) {
        ((BaseConnectionState) state).visit(this);
    }

    @Override
    public String toString() {
        // Appends the name in parentheses to the base string. For example, "socket" adds
        // "(socket)", so logs show which task finished.
        return super.toString() + "(" + mTaskName + ")";
    }
}
