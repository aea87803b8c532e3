/*
 * Contract of a state machine with one active state: events are applied at once or posted,
 * optionally delayed, through the set executor, and changeState switches the active state.
 */
package com.evdedex.infra.statemachine.interfaces;

public interface IStateMachine {
    String getTag();

    void initActiveState(IState initState);

    IState activeState();

    void setStateMachineExecutor(IStateMachineExecutor stateMachineExecutor);

    void postEvent(IEvent event);

    Runnable postDelayEvent(IEvent event, long delay);

    void changeStateAndPassEvent(IState nextState, IEvent event);

    void apply(IEvent event);

    void changeState(IState nextState);
}
