package com.evdedex.messaging.commands.tasks;

import com.evdedex.messaging.TaskType;

/**
 * Result of a task of the account connection flow.
 */
public interface BaseAmsAccountConnectionCallback<E> {
    void onTaskSuccess();

    void onTaskError(TaskType type, E exception);

    void setSecondaryTask(boolean value);
}
