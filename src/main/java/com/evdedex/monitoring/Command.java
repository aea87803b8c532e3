package com.evdedex.monitoring;

/**
 * A unit of work of the monitoring SDK.
 */
public interface Command {
    void execute();
}
