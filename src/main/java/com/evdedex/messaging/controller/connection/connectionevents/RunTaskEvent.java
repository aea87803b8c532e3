/*
 * An event with no fields whose accept forwards it to the matching visit overload of the
 * BaseConnectionState it receives.
 */
package com.evdedex.messaging.controller.connection.connectionevents;

import com.evdedex.infra.statemachine.BaseEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.messaging.controller.connection.BaseConnectionState;

public class RunTaskEvent extends BaseEvent {

    @Override
    public void accept(IState state) {
        ((BaseConnectionState) state).visit(this);
    }
}
