/*
 * Defines the calls that AppTracker forwards to each of its agents.
 */
package com.symetia.android.myt.tracking

interface TrackingAgent {

    fun log(event: String)

    fun log(error: Throwable)

    fun setUserIdentifier(identifier: String)

    fun addMetaData(key: String, value: String)
}
