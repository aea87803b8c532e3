/*
 * Delivery states for a push notification, sent in NotificationDeliveryStatusPayload as
 * notificationStatus.
 */
package com.symetia.android.myt.services.model

enum class NotificationDeliveryStatus {
    RECEIVED,
    PROCESSED_SUCCESS,
    USER_CLICKED,
    PROCESSED_FAILED_NO_USER,
    PROCESSED_FAILED
}
