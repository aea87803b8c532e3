package com.evdedex.infra;

/**
 * A unit of work of the messaging SDK.
 */
public interface Command {
    void execute();
}
