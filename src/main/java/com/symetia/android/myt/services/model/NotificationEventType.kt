package com.symetia.android.myt.services.model

/**
 * Event types a push notification can carry; UPDATE_SERVICES flags the user's cached holdings
 * for refresh.
 */
enum class NotificationEventType {
    UPDATE_SERVICES
}
