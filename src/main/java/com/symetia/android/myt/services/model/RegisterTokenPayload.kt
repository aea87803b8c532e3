package com.symetia.android.myt.services.model

/**
 * The defaulted fields come first, so callers should use named arguments to skip them.
 */
data class RegisterTokenPayload(
        val appType: String = "MySymetia",
        val pushNotificationPlatformType: String = "FCM",
        val pushNotificationToken: String,
        val appInstanceDetails: String,
        val deviceDetails: String,
        val operatingSystemDetails: String
)
