package com.evdedex.infra.statemachine.interfaces;

/**
 * An event delivers itself to a state (double dispatch on the state's visit overloads).
 */
public interface IEvent {
    void accept(IState state);
}
