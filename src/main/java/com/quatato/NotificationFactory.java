package com.quatato;

import androidx.annotation.Nullable;

/**
 * Instantiate {@link Notification} by String argument.
 *
 * {@link Notification} instance can be represented by any type of notification, e.g. {@link MiniNotification}
 */
class NotificationFactory {

    private NotificationFactory() {}

    /**
     * converts specific argument string to {@link Notification}
     *
     * @param type notification type
     * @return reference to {@link Notification} or null for an unknown type
     */
    @Nullable
    static Notification newNotification(String type) {
        // Top and bottom mini types both map to MiniNotification, and the position is not passed
        // on. A null or unknown type yields null.
        if (Notification.TYPE.MINI_NOTIFICATION_BOTTOM.toString().equals(type) ||
                Notification.TYPE.MINI_NOTIFICATION_TOP.toString().equals(type)) {
            return new MiniNotification();
        } else if (Notification.TYPE.FULL.toString().equals(type)) {
            return new FullscreenNotification();
        } else {
            return null;
        }
    }
}
