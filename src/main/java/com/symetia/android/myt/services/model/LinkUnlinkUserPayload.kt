package com.symetia.android.myt.services.model

/**
 * Unlike the neighbouring models this payload is not Parcelable; it carries one token.
 */
data class LinkUnlinkUserPayload(
    val pushNotificationToken : String)
