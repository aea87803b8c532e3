/*
 * Sends app events to Crashlytics and New Relic. The init block sets up Fabric with Crashlytics
 * before any other call and then sets the user id if one was given. Event strings go to both
 * services; errors go only to Crashlytics, and metadata is ignored.
 */
package com.symetia.android.myt.tracking

import android.content.Context

import com.crashlytics.android.Crashlytics
import com.newrelic.agent.android.NewRelic

import io.fabric.sdk.android.Fabric

class CrashlyticsTrackingAgent(context: Context, identifier: String?) : TrackingAgent {

    init {
        Fabric.with(context, Crashlytics())
        // A null identifier is skipped, so no user id is set.
        identifier?.let {
            setUserIdentifier(it)
        }
    }

    override fun log(event: String) {
        Crashlytics.log(event)
        NewRelic.recordBreadcrumb(event)
    }

    override fun log(error: Throwable) {
        Crashlytics.logException(error)
    }

    override fun setUserIdentifier(identifier: String) {
        Crashlytics.setUserIdentifier(identifier)
        NewRelic.setUserId(identifier)
    }

    override fun addMetaData(key: String, value: String) {
        //Do nothing
    }

}
