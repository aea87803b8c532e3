/*
 * Queues events for a state machine; schedule returns the Runnable that cancel takes to drop a
 * delayed event.
 */
package com.evdedex.infra.statemachine.interfaces;

public interface IStateMachineExecutor {
    void shutdown();

    boolean isInitialized();

    void post(IEvent event);

    Runnable schedule(IEvent event, long delay);

    void cancel(Runnable runnable);
}
