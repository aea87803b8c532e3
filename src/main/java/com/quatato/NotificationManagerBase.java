/*
 * Base class that stores the shared One for every notification manager.
 */
package com.quatato;

abstract class NotificationManagerBase<T> {

    protected final One one;

    public NotificationManagerBase(One one) {
        this.one = one;
    }

    abstract void addNotification(T notification);
}
