/*
 * Sends login and touchpoint data to the One SDK, fetching the SDK instance from the stored
 * context on every call. Callers pass ready-made property maps, except for sendUserIdentifier,
 * which builds a one-entry map under ContactUUID and sends it as the /loginSuccessful interaction.
 */
package com.symetia.android.myt.thunderone

import android.content.Context

import com.symetia.android.myt.util.Logger
import com.quatato.One

import javax.inject.Singleton

@Singleton
class ThunderOneAnalytics(val context: Context) {

    fun sendUserIdentifier(userIdentifier: String) {

        val identifierMap = HashMap<String, String>().apply {
            put("ContactUUID", userIdentifier)
        }
        One.getInstance(context).sendInteraction("/loginSuccessful", identifierMap)
        // This debug line writes the identifier itself into the log.
        Logger.debug("ContactUUID is sent to IS and ContactUUID is $userIdentifier")
    }

    fun sendBaseTouchPointProperties(propertiesMap: HashMap<String, String>) {
        One.getInstance(context).sendBaseTouchpointProperties(propertiesMap)
    }

    fun sendInteraction(interactionPath: String, propertiesMap: HashMap<String, String>) {
        One.getInstance(context).sendInteraction(
            interactionPath,
            propertiesMap
        )
    }
}
