package com.quatato;

/**
 * An in-app notification built from an optimization. It is prepared (its image loaded) off the
 * main thread and reports to its ready listener.
 */
abstract class Notification extends OptimizationBase {

    enum TYPE {
        MINI_NOTIFICATION_BOTTOM("MINI_NOTIFICATION_BOTTOM"),
        MINI_NOTIFICATION_TOP("MINI_NOTIFICATION_TOP"),
        FULL("FULL_SCREEN");

        private final String wireName;

        TYPE(String wireName) {
            this.wireName = wireName;
        }

        @Override
        public String toString() {
            return wireName;
        }
    }

    interface OnNotificationReadyListener {
        void onNotificationReady(Notification notification);

        void onNotificationFailed(Notification notification);
    }

    /**
     * The interaction whose reply brought this notification.
     */
    String contextInteraction = "";
    volatile boolean isCancelled = false;
    /**
     * False for a notification that may show whatever is on screen.
     */
    boolean dependenceOnScreen = true;
    protected OnNotificationReadyListener onNotificationReadyListener;

    abstract TYPE getType();

    boolean isDependenceOnScreen() {
        return dependenceOnScreen;
    }

    void setOnNotificationReadyListener(OnNotificationReadyListener listener) {
        this.onNotificationReadyListener = listener;
    }

    abstract void prepare();
}
