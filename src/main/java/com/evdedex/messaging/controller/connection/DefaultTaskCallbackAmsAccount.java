/*
 * Turns a task's result into a state machine event. Success posts SecondaryTaskSuccessEvent or
 * TaskSuccessEvent, depending on the flag set through setSecondaryTask. Failure posts
 * TaskFailedEvent carrying the task name, type and reason.
 */
package com.evdedex.messaging.controller.connection;

import com.evdedex.infra.statemachine.BaseEvent;
import com.evdedex.infra.statemachine.interfaces.IStateMachine;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.commands.tasks.BaseAmsAccountConnectionCallback;
import com.evdedex.messaging.controller.connection.connectionevents.SecondaryTaskSuccessEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskFailedEvent;
import com.evdedex.messaging.controller.connection.connectionevents.TaskSuccessEvent;

class DefaultTaskCallbackAmsAccount implements BaseAmsAccountConnectionCallback<Exception> {

    private IStateMachine mStateMachine;
    private String mTaskName;
    /**
     * Defaults to false, so success is reported as a primary TaskSuccessEvent unless
     * setSecondaryTask(true) is called first.
     */
    private boolean mSecondaryTask = false;

    public DefaultTaskCallbackAmsAccount(IStateMachine stateMachine, String taskName) {
        mStateMachine = stateMachine;
        mTaskName = taskName;
    } 

    @Override
    public void onTaskSuccess() {
        BaseEvent event;
        if (mSecondaryTask) {
            event = new SecondaryTaskSuccessEvent(mTaskName);
        }
        else {
            event = new TaskSuccessEvent(mTaskName);
        }
        mStateMachine.postEvent(event);
    }

    @Override
    public void onTaskError(final TaskType taskType, Exception reason) {
        // Failure produces the same event type for primary and secondary tasks.
        mStateMachine.postEvent(new TaskFailedEvent(mTaskName,taskType, reason));
    }

    @Override
    public void setSecondaryTask(boolean value) {
        mSecondaryTask = value;
    }
}
