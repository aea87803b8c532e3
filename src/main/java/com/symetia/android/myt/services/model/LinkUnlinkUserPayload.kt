/*
 * Request body whose fcmToken Gson serializes under the JSON key pushNotificationToken.
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName

data class LinkUnlinkUserPayload(
    @SerializedName("pushNotificationToken") val fcmToken : String)
