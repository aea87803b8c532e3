/*
 * Reads one engagement's fields from its JSON object.
 */
package com.evdedex.monitoring.model

import org.json.JSONObject

/**
 * One engagement of a get-engagement response.
 */
class EngagementDetails(json: JSONObject) {
    /**
     * Each field uses optString with a null fallback, so a missing key gives null rather than "".
     * toString shows only the campaign, engagement and connector ids.
     */
    val campaignId: String? = json.optString("campaignId", null)
    val engagementId: String? = json.optString("engagementId", null)
    val engagementRevision: String? = json.optString("engagementRevision", null)
    val contextId: String? = json.optString("contextId", null)
    val conversationId: String? = json.optString("conversationId", null)
    val status: String? = json.optString("status", null)
    val connectorId: String? = json.optString("connectorId", null)

    override fun toString(): String =
        "EngagementDetails(campaignId=$campaignId, engagementId=$engagementId, connectorId=$connectorId)"
}
