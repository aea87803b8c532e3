/*
 * Parses an ms.MessagingEventNotification message. The constructor reads body.changes and turns
 * each entry into a ContentEventNotification, and getBody returns the resulting list. The
 * companion exposes the type string and builds a MessagingEventNotificationHandler bound to the
 * given Messaging instance.
 */
package com.evdedex.api.response.events

import com.evdedex.api.exception.BadMessageException
import com.evdedex.api.response.AbstractResponse
import com.evdedex.infra.log.LPMobileLog
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.network.socket.MessagingEventNotificationHandler
import org.json.JSONException
import org.json.JSONObject

/**
 *  MessagingEventNotification

(Event received)
 */
class MessagingEventNotification @Throws(JSONException::class) constructor(json: JSONObject) : AbstractResponse<ArrayList<ContentEventNotification>>(json) {
    val TAG = "MessagingEventNotification"

    private val changes: ArrayList<ContentEventNotification>

    init {
        // A missing body or changes key throws JSONException out of the constructor, so no
        // notification object is created.
        val changesArray = json.getJSONObject("body").getJSONArray("changes")
        changes = ArrayList<ContentEventNotification>(changesArray.length())
        val length = changesArray.length()
        for (i in 0 until length) {
            // Entries rejected with BadMessageException are logged and skipped, so the list can be
            // shorter than the array: with three changes and one bad entry, getBody holds two. Any
            // other exception still propagates.
            try {
                changes.add(ContentEventNotification(changesArray.getJSONObject(i)));
            }catch (e:BadMessageException){
                LPMobileLog.w(TAG, "Bad message : ${e.message}");
            }
        }
    }

    override fun getBody(): ArrayList<ContentEventNotification> {
        return changes
    }

    companion object {

        val MESSAGING_EVENT_NOTIFICATION_TYPE = "ms.MessagingEventNotification"

        /**
         * Gets type.
         *
         * @return the general response type definition
         */
        @JvmStatic
        fun getType(): String {
            return MESSAGING_EVENT_NOTIFICATION_TYPE
        }

        /**
         * Gets response handler.
         *
         * @param messaging the source Messaging that will handle this message
         * @return the response handler object
         */
        @JvmStatic
        fun getResponseHandler(messaging: Messaging): MessagingEventNotificationHandler {
            return MessagingEventNotificationHandler(messaging)
        }
    }
}
