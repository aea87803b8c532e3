/*
 * Bundles the failing step's name, its TaskType and the exception, all fixed at construction, and
 * dispatches to the state's failure overload.
 */
package com.evdedex.messaging.controller.connection.connectionevents;

import com.evdedex.infra.statemachine.BaseEvent;
import com.evdedex.infra.statemachine.interfaces.IState;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.connection.BaseConnectionState;

/**
 * A connection task failed.
 */
public class TaskFailedEvent extends BaseEvent {

    private final String mTaskName;
    private final TaskType mTaskType;
    /**
     * May be null; AmsConnection then reports the task name as the error text instead of a
     * message.
     */
    private final Exception mException;

    public TaskFailedEvent(String taskName, TaskType taskType, Exception exception) {
        mTaskName = taskName;
        mTaskType = taskType;
        mException = exception;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public TaskType getTaskType() {
        return mTaskType;
    }

    public Exception getException() {
        return mException;
    }

    @Override
    public void accept(IState state) {
        ((BaseConnectionState) state).visit(this);
    }

    @Override
    public String toString() {
        // Shows the name and type but not the exception. For example, "(csds, CSDS)" follows the
        // base string.
        return super.toString() + "(" + mTaskName + ", " + mTaskType + ")";
    }
}
