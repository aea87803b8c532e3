/*
 * Tracks which dialogs are subscribed to messaging events and signals waiting tasks through local
 * broadcasts. addSubscription sends one SubscribeMessagingEventsRequest per dialogId and records
 * it. onReceivedEvent broadcasts success under MESSAGE_EVENT_COMPLETED plus the dialogId when an
 * event arrives for a subscribed dialog still awaiting its first one, and onError broadcasts
 * failure under the same action. The two maps are instance state shared by these calls, and
 * clearAllSubscriptions resets the subscription record so that later addSubscription calls send
 * again.
 */
package com.evdedex.messaging.commands.tasks

import android.os.Bundle
import com.evdedex.infra.log.LPMobileLog
import com.evdedex.infra.network.socket.SocketManager
import com.evdedex.infra.utils.LocalBroadcast
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.network.socket.requests.SubscribeMessagingEventsRequest

/**
 * Manages EvdeDex Messaging Event Subscriptions
 */
class MessagingEventSubscriptionManager {
    companion object {
        @JvmStatic
        val SUCCESS = "TASK_SUCCESS"
        @JvmStatic
        val ERROR_MESSAGE = "TASK_ERROR_MESSAGE"
        @JvmStatic
        val MESSAGE_EVENT_COMPLETED = "MESSAGE_EVENT_COMPLETED"

        fun onError(dialogId: String){
            val taskExtras = Bundle()
            taskExtras.putBoolean(SUCCESS, false)
            // Suffixed with dialogId, like the success action in onReceivedEvent, which is the
            // action the waiting command listens for.
            LocalBroadcast.sendBroadcast(MESSAGE_EVENT_COMPLETED + dialogId, taskExtras)
        }
    }

    /**
     * Maps a dialogId to true while it awaits its first event and to false after that; the key
     * being present is enough to block a repeat request.
     */
    private val subscribedDialogs = HashMap<String, Boolean>()
    /**
     * Holds the updateUI flag given to addSubscription for each dialogId; shouldUpdateUI returns
     * it once.
     */
    private val subscribedDialogUIUpdate = HashMap<String, Boolean>()

    /**
     * Sends a subscription request for the given dialog.
     * If a subscription for the dialog already exists, no new request is sent.
     * A fromSeq of -1 is treated as 0.
     */
    fun addSubscription(controller: Messaging, brandID: String, conversationId: String, dialogId: String, fromSeq: Int = 0, updateUI: Boolean) {

        // Only -1 is mapped to 0, so -1 becomes 0 and 5 stays 5. Other negative values are sent
        // unchanged.
        var finalFromSeq = if (fromSeq == -1) {
            0
        } else {
            fromSeq
        }

        val brandInfo = controller.mAccountsController.getConnectionUrl(brandID)
        if (brandInfo != null) {
            // The check is by key, so a dialog whose first event has already arrived (value false)
            // is still not resubscribed until clearAllSubscriptions runs.
            if (!subscribedDialogs.containsKey(dialogId)) {
                LPMobileLog.w("SubscriptionManager", "Adding subscription for dialogId: $dialogId from seq: $finalFromSeq")
                subscribedDialogs[dialogId] = true
                subscribedDialogUIUpdate[dialogId] = updateUI
                val request = SubscribeMessagingEventsRequest(brandInfo, conversationId, dialogId, finalFromSeq)
                SocketManager.getInstance().send(request)
            } else {
                LPMobileLog.w("SubscriptionManager", "Already added subscription for dialogId: $dialogId Subscription already exists!")
            }
        } else {
            LPMobileLog.w("SubscriptionManager", "The brand (wih ID: $brandID) has no connection URL!")
        }
    }

    fun onReceivedEvent(dialogId: String): Boolean {
        val subscribed = subscribedDialogs[dialogId] ?: false

        if (subscribed) {
            LPMobileLog.w("SubscriptionManager", "onReceivedEvent! sending intent notification received for dialogId: $dialogId")
            val taskExtras = Bundle()
            taskExtras.putBoolean(SUCCESS, true)
            LocalBroadcast.sendBroadcast(MESSAGE_EVENT_COMPLETED + dialogId, taskExtras)

            // mark the dialog as no longer waiting for its first event
            subscribedDialogs[dialogId] = false
        }

        return subscribed
    }

    fun shouldUpdateUI(conversationId: String): Boolean {
        // Returns the stored flag once and then forces it to true. A dialog added with updateUI
        // false yields false on the first call and true on later calls, and an unknown key yields
        // false first and then true.
        val shouldUpdateUI = subscribedDialogUIUpdate[conversationId]
        subscribedDialogUIUpdate[conversationId] = true
        return shouldUpdateUI ?: false

    }

    fun clearAllSubscriptions() {
        subscribedDialogs.clear()
    }
}
