/*
 * Request body for registering a push token, serialized to JSON by Gson; app type and platform
 * have defaults, so callers pass only token, app, device and OS details.
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName

data class RegisterTokenPayload(
        val appType: String = "MySymetia",
        val pushNotificationPlatformType: String = "FCM",
        @SerializedName("pushNotificationToken") val fcmToken: String,
        @SerializedName("appInstanceDetails") val appVersion: String,
        @SerializedName("deviceDetails") val deviceManufacturer: String,
        @SerializedName("operatingSystemDetails") val osVersion: String
)
