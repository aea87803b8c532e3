/*
 * A hierarchical state for the connection state machine. Each state may have a parent, and by
 * default entry, exit and every visit(event) overload pass the call up to that parent. A subclass
 * therefore overrides only the events it handles and leaves the rest to its ancestors. A state
 * with no parent ignores anything it does not override, so such events are dropped there. The
 * isConnecting and isConnected flags are not delegated.
 */
package com.evdedex.messaging.controller.connection;

import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.messaging.controller.connection.connectionevents.BackgroundEvent;
import com.evdedex.messaging.controller.connection.connectionevents.BackgroundTimeOutEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ConnectEvent;
import com.evdedex.messaging.controller.connection.connectionevents.DisconnectEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ForegroundEvent;
import com.evdedex.messaging.controller.connection.connectionevents.NetworkAvailableEvent;
import com.evdedex.messaging.controller.connection.connectionevents.NetworkLostEvent;
import com.evdedex.messaging.controller.connection.connectionevents.RunTaskEvent;
import com.evdedex.messaging.controller.connection.connectionevents.SecondaryConnectEvent;
import com.evdedex.messaging.controller.connection.connectionevents.SecondaryTaskSuccessEvent;
import com.evdedex.messaging.controller.connection.connectionevents.SendStateEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ServiceOffEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ServiceOnEvent;
import com.evdedex.messaging.controller.connection.connectionevents.ShutDownEvent;
import com.evdedex.messaging.controller.connection.connectionevents.SocketProblemEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskFailedEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskSuccessEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskTimeOutEvent;

public class BaseConnectionState implements IState {

    /**
     * Returned by toString.
     */
    private String name;
    protected final String stateKey;
    /**
     * Null for a root state; the parent chain ends at the first state whose parent is null.
     */
    BaseConnectionState parentState = null;

    public BaseConnectionState(BaseConnectionState parent,
                               String name,
                               String stateKey){
        parentState = parent;
        this.name = name;
        this.stateKey = stateKey;
    }

    /**
     * Builds a root state with no parent.
     */
    public BaseConnectionState(String name, String stateKey){
        this(null, name, stateKey);
    }

    /**
     * Not passed up to the parent: a child returns false unless it overrides this, even when its
     * parent would return true.
     */
    public boolean isConnecting() {
    return false;
}

    public boolean isConnected() {
        return false;
    }

    /**
     * A subclass that does not override this inherits its ancestors' entry action; an override
     * that does not call super cuts the chain at that state.
     */
    @Override
    public void actionOnEntry() {
        if (parentState != null) {
            parentState.actionOnEntry();
        }
    }

    @Override
    public void actionOnExit() {
        // Exit follows the same parent chain as entry.
        if (parentState != null) {
            parentState.actionOnExit();
        }
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Every overload below has the same shape: it passes the event to the parent, or drops it at a
     * root state. Java picks the overload from the event's compile-time type.
     */
    public void  visit(DisconnectEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void  visit(ConnectEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    /**
     * DefaultTaskCallbackAmsAccount posts this event when a task succeeds and its secondary flag
     * is false.
     */
    public void visit(TaskSuccessEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    /**
     * DefaultTaskCallbackAmsAccount posts this event instead of TaskSuccessEvent when its
     * secondary flag is set.
     */
    public void visit(SecondaryTaskSuccessEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    /**
     * DefaultTaskCallbackAmsAccount posts this on task error, whatever its secondary flag.
     */
    public void visit(TaskFailedEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(RunTaskEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(TaskTimeOutEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(ShutDownEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(ServiceOnEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(ServiceOffEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(ForegroundEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(BackgroundEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(BackgroundTimeOutEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(SendStateEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(NetworkLostEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(NetworkAvailableEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    public void visit(SecondaryConnectEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

    /**
     * Like every overload above, an unhandled event stops at the root state without any effect.
     */
    public void visit(SocketProblemEvent event) {
        if (parentState != null) {
            parentState.visit(event);
        }
    }

}
