/*
 * Result of a socket task: success, or the failed task's type together with its error.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.messaging.SocketTaskType;

public interface BaseAmsSocketConnectionCallback {
    void onTaskSuccess();

    void onTaskError(SocketTaskType type, Throwable exception);
}
