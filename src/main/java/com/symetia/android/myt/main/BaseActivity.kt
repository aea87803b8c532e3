/*
 * Shared activity base: subclasses supply a layout and a tracking page name. onCreate sets the
 * layout, locks phones to portrait and starts New Relic with an interaction named after the page.
 * onResume and onPause bracket each visible period with Adobe lifecycle collection and AppTracker
 * page start and stop events, both keyed by the same page name.
 */
package com.symetia.android.myt.main

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.annotation.CallSuper

import com.adobe.mobile.Config
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.tracking.AppTracker
import com.symetia.android.myt.views.util.isTablet

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * Base class for activity.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var omnitureHelper: OmnitureHelper

    @Inject
    lateinit var appTracker: AppTracker

    /**
     * Holds the concrete subclass's simple name, since javaClass is the runtime class.
     */
    val TAG: String = javaClass.simpleName

    abstract fun getLayoutResourceId(): Int
    abstract fun getAppTrackingPageName(): String

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The feature flags and the buffer time are set before start() is called.
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        NewRelic.enableFeature(FeatureFlag.HttpResponseBodyCapture)
        NewRelic.enableFeature(FeatureFlag.DefaultInteractions)
        NewRelic.setMaxEventBufferTime(NEWRELIC_MAX_EVENT_BUFFER_TIME)
        NewRelic.withApplicationToken("YOUR_NEWRELIC_APP_TOKEN")
            .withApplicationVersion("1.0.0_2")
            .start(this)
        // For example, a page name of home yields the interaction home_activity.
        NewRelic.startInteraction("${getAppTrackingPageName()}_activity")
    }

    override fun onResume() {
        super.onResume()
        Config.collectLifecycleData(this)
        appTracker.logPageStart(getAppTrackingPageName())
    }

    override fun onPause() {
        super.onPause()
        Config.pauseCollectingLifecycleData()
        appTracker.logPageStop(getAppTrackingPageName())
    }

    companion object {
        private const val NEWRELIC_MAX_EVENT_BUFFER_TIME = 60
    }
}
