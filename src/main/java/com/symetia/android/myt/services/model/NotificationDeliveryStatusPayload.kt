package com.symetia.android.myt.services.model

/**
 * Both fields are non-null, so every report needs a uuid and a status.
 */
data class NotificationDeliveryStatusPayload(
    val uuid: String,
    val notificationStatus: NotificationDeliveryStatus
)
