/*
 * Holds a reassignable page id plus optional session and visitor ids. It can be built directly or
 * from an EngagementWithSession record.
 */
package com.evdedex.monitoring.sdk.responses

import com.evdedex.monitoring.model.EngagementWithSession

open class LPSdeResponse(var pageId: String, val sessionId: String? = null, val visitorId: String? = null){

    constructor(engagementWithSession: EngagementWithSession): this(
        engagementWithSession.pageId,
        engagementWithSession.sessionId,
        engagementWithSession.visitorId
    )
    /**
     * Any null id prints as the text null.
     */
    override fun toString(): String {
        return "pageId=" + pageId +
                ", sessionId=" + sessionId +
                ", visitorId=" + visitorId
    }
}
