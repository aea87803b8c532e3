/*
 * A state of a state machine, with hooks for entering and leaving it.
 */
package com.evdedex.infra.statemachine.interfaces;

public interface IState {
    void actionOnEntry();

    void actionOnExit();
}
