package com.evdedex.monitoring.model

import org.json.JSONObject

/**
 * A get-engagement or SDE response: {"pageId":..,"sessionId":..,"visitorId":..,
 * "engagementDetails":[..]}. engagementDetailsList is null when the response has none.
 */
class EngagementWithSession(json: String) {
    val pageId: String
    val sessionId: String?
    val visitorId: String?
    val engagementDetailsList: List<EngagementDetails>?

    init {
        val obj = JSONObject(json)
        pageId = obj.optString("pageId", "")
        sessionId = obj.optString("sessionId", null)
        visitorId = obj.optString("visitorId", null)
        engagementDetailsList = obj.optJSONArray("engagementDetails")?.let { array ->
            (0 until array.length()).map { EngagementDetails(array.getJSONObject(it)) }
        }
    }
}
