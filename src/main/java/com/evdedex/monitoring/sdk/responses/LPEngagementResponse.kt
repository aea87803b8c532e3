/*
 * Holds an engagement result for one page. It extends the base response with an optional,
 * reassignable list of engagement details, and can be built from separate values or from an
 * EngagementWithSession record.
 */
package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.model.EngagementWithSession

class LPEngagementResponse(pageId: String, sessionId: String? = null, visitorId: String? = null,  var engagementDetailsList: List<EngagementDetails>? = null) : LPSdeResponse(pageId, sessionId, visitorId){

    /**
     * Copies all four values from the record, including its details list.
     */
    constructor(engagementWithSession: EngagementWithSession): this(
        engagementWithSession.pageId,
        engagementWithSession.sessionId,
        engagementWithSession.visitorId,
        engagementWithSession.engagementDetailsList
    )
    override fun toString(): String {
        return "pageId=" + pageId +
                ", sessionId=" + sessionId +
                ", visitorId=" + visitorId +
                ", enagementDetails=" + engagementDetailsList
    }
}
