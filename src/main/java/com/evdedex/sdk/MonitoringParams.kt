/*
 * Holds an optional page id, plus entry points and engagement attributes as JSON arrays.
 */
package com.evdedex.sdk

import org.json.JSONArray

data class MonitoringParams(
    val pageId: String? = null,
    val entryPoints: JSONArray? = null,
    val engagementAttributes: JSONArray? = null
)
