/*
 * Body reporting a push notification's delivery status; Gson writes the fields as uuid and
 * notificationStatus.
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName

data class NotificationDeliveryStatusPayload(
    @SerializedName("uuid") val pushNotificationId: String,
    @SerializedName("notificationStatus") val status: NotificationDeliveryStatus
)
