package com.evdedex.infra.statemachine;

import com.evdedex.infra.statemachine.interfaces.IEvent;

/**
 * Base of the state machines' events; the name is what the logs show.
 */
public abstract class BaseEvent implements IEvent {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
