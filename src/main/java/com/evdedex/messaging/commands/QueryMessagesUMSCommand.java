package com.evdedex.messaging.commands;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;
import com.evdedex.messaging.commands.tasks.MessagingEventSubscriptionManager;
import com.evdedex.messaging.network.socket.requests.QueryMessagesRequest;

/**
 * Used to send a QueryMessagesRequest to the socket and get the messages for a certain timeframe
 */
public class QueryMessagesUMSCommand extends BasicQueryMessagesCommand {

    private static final String TAG = "QueryMessagesUMSCommand";

    private static final int CHUNK = 1000;
    private static final int INFINITY = -2;

    // the variables in this class will be changed during the querying process
    private int lastCurrentSequence;
    private int lastServerSequence;
    private int unreadMessages;
    private LocalBroadcastReceiver mLocalBroadcastReceiver;

    /**
     * All the params required for this command
     *
     * @param messaging
     * @param brandId
     * @param consumerId
     * @param conversationId
     * @param dialogId
     * @param lastCurrentSequence
     * @param shouldUpdateUI
     */
    public QueryMessagesUMSCommand(Messaging messaging, String brandId, String consumerId, String conversationId, String dialogId, int lastCurrentSequence, boolean shouldUpdateUI) {

        super(messaging, brandId, consumerId, conversationId, dialogId, shouldUpdateUI);
        this.lastCurrentSequence = lastCurrentSequence;

    }

    //This is the entry point for this command. When this command is created, this method should be fired
    @Override
    public void execute() {

        LPMobileLog.d(TAG, "Sending query messages from sequence " + lastCurrentSequence);

        // Nothing is sent directly from here. The subscription manager is asked to fetch messages
        // from lastCurrentSequence for this dialog, and completion is reported through the
        // broadcast registered in setResponseCallBack.
        messaging.getMessagingEventSubscriptionManager().addSubscription(messaging, brandId, conversationId,
                dialogId, lastCurrentSequence, shouldUpdateUI);
    }

    private void queryMessages() {

        int localSeq, serverSequenceToSend;

        localSeq = this.lastCurrentSequence;

        while (unreadMessages > 0) {

            // request messages "newer than" from the local sequence (top limit)
            serverSequenceToSend = localSeq + CHUNK > lastServerSequence ? INFINITY : localSeq + CHUNK;
            LPMobileLog.d(TAG, "Sending query messages from sequence " + localSeq + " to " + (serverSequenceToSend == INFINITY ? "infinity" : serverSequenceToSend));
            QueryMessagesRequest queryMessagesRequest = new QueryMessagesRequest(messaging, this.brandId, this.consumerId, this.dialogId, localSeq);
            if (serverSequenceToSend == INFINITY) {

                localSeq = lastServerSequence; // (local sequence now is the server sequence because this is the last sequence!)

            } else {

                queryMessagesRequest.setOlderThanSequenceId(serverSequenceToSend);  // request messages "newer than" from the server sequence (bottom limit)
                queryMessagesRequest.setMaxSize(serverSequenceToSend - localSeq);  // tell the server how many we expect

                localSeq = serverSequenceToSend;
            }

            queryMessagesRequest.setShouldUpdateUI(shouldUpdateUI);
            queryMessagesRequest.setResponseCallBack(responseCallback);
            SocketManager.getInstance().send(queryMessagesRequest);

            // calculate how much unread messages we still have
            unreadMessages = lastServerSequence - localSeq;
        }
    }

    @Override
    public void setResponseCallBack(BaseAmsSocketConnectionCallback callback) {
        super.setResponseCallBack(callback);

        // The receiver is built once per command. Later calls only replace the response callback
        // in the parent and register the same receiver again.
        if (mLocalBroadcastReceiver == null) {
            // The dialog id is appended to the action name, so only completion events for this
            // dialog reach this receiver.
            mLocalBroadcastReceiver = new LocalBroadcastReceiver.Builder().addAction(MessagingEventSubscriptionManager.Companion.getMESSAGE_EVENT_COMPLETED() + dialogId)
                    .build(new LocalBroadcastReceiver.IOnReceive() {
                        @Override
                        public void onBroadcastReceived(Context context, Intent intent) {
                            // Unregistering first means one completion broadcast produces exactly
                            // one callback, until register() is called again.
                            mLocalBroadcastReceiver.unregister();

                            LPMobileLog.d(TAG, "Got Message Event notification for dialog id: " + dialogId + " conversation ID: " + conversationId + "." +
                                    " Sending callback finished successfully");

                            // A broadcast without the success extra is read as false, so it is
                            // reported as an error.
                            boolean isSuccess = intent.getBooleanExtra(MessagingEventSubscriptionManager.Companion.getSUCCESS(), false);

                            if (isSuccess) {
                                responseCallback.onTaskSuccess();
                            } else {
                                // If the error extra is missing, the exception carries a null
                                // message.
                                String errorMessage = intent.getStringExtra(MessagingEventSubscriptionManager.Companion.getERROR_MESSAGE());
                                responseCallback.onTaskError(SocketTaskType.QUERY_MESSAGES, new Exception(errorMessage));
                            }
                        }
                    });
        }
        // This runs on every call, including when the receiver already existed.
        mLocalBroadcastReceiver.register();
    }
}
