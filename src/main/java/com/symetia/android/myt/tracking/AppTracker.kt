/*
 * Fans tracking calls out to every registered TrackingAgent, in the order the agents were added.
 * The public log methods build event strings with fixed prefixes and pass them on through the
 * private dispatch methods. Agents must be added through addAgent first; events logged while the
 * list is empty reach no agent.
 */
package com.symetia.android.myt.tracking

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppTracker @Inject constructor() {

    private val agents = LinkedList<TrackingAgent>()

    private fun dispatchLog(event: String) {
        agents.forEach {
            it.log(event)
        }
    }

    private fun dispatchLog(error: Throwable) {
        agents.forEach {
            it.log(error)
        }
    }

    private fun dispatchAddMetaData(key: String, value: String) {
        agents.forEach {
            it.addMetaData(key, value)
        }
    }

    fun addAgent(agent: TrackingAgent) {
        agents.add(agent)
    }

    fun addMetaData(key: String, value: String) {
        dispatchAddMetaData(key, value)
    }

    fun logPageStart(pageName: String) {
        // For example, logPageStart("home") sends "page_start_home"; logPageStop, logDialogStart
        // and logDialogStop follow the same pattern.
        dispatchLog("${"page_start"}_${pageName}")
    }

    fun logPageStop(pageName: String) {
        dispatchLog("${"page_stop"}_$pageName")
    }

    fun logDialogStart(dialogName: String) {
        dispatchLog("${"dialog_start"}_${dialogName}")
    }

    fun logDialogStop(dialogName: String) {
        dispatchLog("${"dialog_stop"}_$dialogName")
    }

    fun click(name: String) {
        logUiEvent(UiEvent.CLICK, name)
    }

    fun logUiEvent(uiEvent: UiEvent?, name: String) {
        // A null event falls back to UNKNOWN, so logUiEvent(null, "save") sends
        // "ui_event_unknown_save".
        dispatchLog(uiEvent?.buildDescription(name) ?: UiEvent.UNKNOWN.buildDescription(name))
    }

    fun logEvent(event: String) {
        dispatchLog(event)
    }

    fun log(exception: Throwable) {
        dispatchLog(exception)
    }

    enum class UiEvent {
        CLICK,
        LONG_CLICK,
        TOGGLE,
        SWIPE,
        UNKNOWN;

        fun buildDescription(name: String): String {
            // The enum name is lowercased, so CLICK with "save" gives "ui_event_click_save".
            return "${"ui_event"}_${toString().toLowerCase()}_$name"
        }
    }
}
