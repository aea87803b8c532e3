/*
 * Keeps one shared Messaging controller, created with the class and returned by
 * getInstance().getController() to every caller in the process.
 */
package com.evdedex.messaging;

/**
 * Holds the process's messaging controller.
 */
public class MessagingFactory {

    private static final MessagingFactory sInstance = new MessagingFactory();

    private final Messaging mController = new Messaging();

    private MessagingFactory() {
    }

    public static MessagingFactory getInstance() {
        return sInstance;
    }

    public Messaging getController() {
        return mController;
    }
}
