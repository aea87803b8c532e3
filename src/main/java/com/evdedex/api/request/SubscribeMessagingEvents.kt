/*
 * Builds the ms.SubscribeMessagingEvents request by writing dialogId, conversationId and, when not
 * null, fromSeq into the inherited body object, then attaching that body to the outgoing JSON.
 */
package com.evdedex.api.request

import com.evdedex.api.response.AbstractResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * The MessagingEventsSubscribe command.
 */
class SubscribeMessagingEvents(val conversationId: String, val dialogId: String, val fromSeq: Int? = 0) : AbstractRequest() {

    private val requestType = "ms.SubscribeMessagingEvents"

    override fun getMessageType(): String {
        return requestType
    }

    @Throws(JSONException::class)
    override fun fillBody(json: JSONObject?) {
        body?.put("dialogId", dialogId)
        body?.put("conversationId", conversationId)
        // A null fromSeq leaves the key out of the body entirely rather than sending a default
        // value.
        fromSeq?.let {
            body?.put("fromSeq", it)
        }
        json!!.put("body", body)
    }

    internal class Response(var obj: JSONObject) : AbstractResponse<Any>(obj) {
        override fun getBody() {

        }

    }

}
