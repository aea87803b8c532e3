/*
 * execute picks one of three paths: a resend when eventId is set, or storing and sending a new
 * message under either the active dialog's id or temporary ids from a new queued conversation.
 * Every send ends in sendMessage, which reads the active dialog again at send time. It then either
 * parks the request in that dialog's pending data, or marks the message PENDING, registers it for
 * timeout and writes it to the socket. The protected create and send methods are hooks that
 * subclasses can replace. mConsumerId is set by execute before any message row is made.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.Command;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseSocketRequest;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.infra.utils.UniqueID;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

/**
 * Sends a consumer's text message: it is stored (QUEUED), then published to the active dialog.
 * With no open dialog, a conversation is asked for under temporary ids and the message waits in
 * the queued dialog until the server's ids arrive. A resend (eventId set) publishes the stored
 * message again.
 */
public class SendMessageCommand implements Command {

    private static final String TAG = "SendMessageCommand";

    protected Messaging mController;
    protected Messaging messaging;
    protected String mBrandId;
    protected String brandId;
    protected String mTargetId;
    protected String mConsumerId;
    /**
     * Created in addMessageAndSend for a new message.
     */
    protected String mEventId;
    /**
     * Never set in this class. A non-null value makes execute take the resend path, and getEventId
     * prefers it.
     */
    protected String eventId;
    protected MaskedMessage mMaskedMessage;
    protected MaskedMessage maskedMessage;
    protected DeliveryStatusUpdateInfo mDeliveryStatusUpdateInfo;

    public SendMessageCommand(Messaging controller, String brandId, String targetId, MaskedMessage message) {
        mController = controller;
        messaging = controller;
        mBrandId = brandId;
        this.brandId = brandId;
        mTargetId = targetId;
        mMaskedMessage = message;
        maskedMessage = message;
    }

    public void setInfo(DeliveryStatusUpdateInfo info) {
        mDeliveryStatusUpdateInfo = info;
    }

    /**
     * The event id of the message: the resent one, else the one created when it was stored.
     */
    public String getEventId() {
        return eventId != null ? eventId : mEventId;
    }

    private String currentEventId() {
        return getEventId();
    }

    @Override
    public void execute() {
        // Looked up first because createChatMessage stores this id as the sender.
        mConsumerId = mController.amsUsers.getConsumerId(mTargetId);
        Dialog activeDialog = mController.amsDialogs.getActiveDialog();
        if (eventId != null) {
            resendMessage(activeDialog == null ? null : activeDialog.getDialogId(), maskedMessage);
            return;
        }
        String dialogId;
        // A missing or closed dialog means there is nowhere to publish, so a new conversation is
        // asked for. createConversationRequest stores the queued conversation and dialog before
        // the message row is added under the temporary dialog id.
        if (activeDialog == null || activeDialog.getState() == DialogState.CLOSE) {
            String tempConversationId = Conversation.createTempConversationId();
            dialogId = Dialog.createTempDialogId();
            sendCreateConversationRequest(createConversationRequest(tempConversationId, dialogId));
        } else {
            dialogId = activeDialog.getDialogId();
        }
        addMessageAndSend(dialogId, mMaskedMessage);
    }

    /**
     * Stores the message in the dialog, then sends it.
     */
    protected void addMessageAndSend(String dialogId, MaskedMessage moreInfo) {
        // A fresh id on each call; getEventId returns it while eventId is null.
        mEventId = UniqueID.createUniqueMessageEventId();
        MessagingChatMessage chatMessage = createChatMessage(dialogId, moreInfo);
        // Stored synchronously so that the state updates in sendMessage and sendRequest find the
        // row.
        mController.amsMessages.addMessage(mTargetId, chatMessage, true).executeSynchronously();
        sendMessage();
    }

    protected void resendMessage(String dialogId, MaskedMessage message) {
        // The stored row goes back to QUEUED under the active dialog's id, or null without one,
        // and is then sent with eventId as its id.
        mController.amsMessages.updateMessageState(currentEventId(), mBrandId, dialogId, MessagingChatMessage.MessageState.QUEUED);
        send();
    }

    protected void send() {
        sendMessage();
    }

    /**
     * Publishes to the active dialog; a dialog still waiting for its server id keeps the request
     * until then. With none (closed since execute looked) the message is marked not sent.
     */
    protected void sendMessage() {
        Dialog dialog = mController.amsDialogs.getActiveDialog();
        if (dialog == null) {
            LPMobileLog.w(TAG, "sendMessage: no active dialog");
            mController.amsMessages.updateMessageState(currentEventId(), mBrandId, null, MessagingChatMessage.MessageState.ERROR);
            return;
        }
        SendMessageRequest request = createSendRequest(mController, mBrandId, mTargetId, dialog.getConversationId(), dialog.getDialogId(),
                currentEventId());
        if (mMaskedMessage != null) {
            // The content comes from mMaskedMessage. When it is null, the request is sent without
            // content being set here.
            request.setMessageContent(mMaskedMessage.getServerMessage());
        }
        // && binds tighter than ||, so a QUEUED dialog always parks the request, and a PENDING one
        // parks it only while its id still has the temporary prefix. A PENDING dialog with a
        // server id sends at once.
        if (dialog.getState() == DialogState.QUEUED || dialog.getState() == DialogState.PENDING && dialog.getDialogId().startsWith(Dialog.TEMP_PREFIX)) {
            dialog.getPendingData().addPendingMessage(request);
            return;
        }
        sendRequest(dialog.getDialogId(), request);
    }

    @NonNull
    protected MessagingChatMessage createChatMessage(String dialogId, MaskedMessage moreInfo) {
        // Created now as a CONSUMER message in QUEUED state with no encryption, under the new
        // mEventId.
        return new MessagingChatMessage(mConsumerId, moreInfo.getDbMessage(), System.currentTimeMillis(), dialogId, mEventId,
                MessagingChatMessage.MessageType.CONSUMER, MessagingChatMessage.MessageState.QUEUED, EncryptionVersion.NONE);
    }

    @NonNull
    protected SendMessageRequest createSendRequest(Messaging m, String brandId, String targetId, String conversationId, String dialogId, String createdId) {
        return new SendMessageRequest(m, brandId, targetId, conversationId, dialogId, createdId);
    }

    protected void sendRequest(String dialogId, SendMessageRequest sendRequest) {
        // Order: the row is marked PENDING and the request registered with the timeout queue,
        // keyed by its request id cast to int, before it is written to the socket.
        mController.amsMessages.updateMessageState(sendRequest.getEventId(), mBrandId, dialogId, MessagingChatMessage.MessageState.PENDING);
        mController.amsMessages.mMessageTimeoutQueue.add(MessageTimeoutQueue.MessageType.PUBLISH, (int) sendRequest.getRequestId(), mBrandId,
                dialogId, sendRequest.getEventId());
        SocketManager.getInstance().send(sendRequest);
    }

    /**
     * A queued conversation and dialog under the temporary ids, and the request that asks the
     * server for the conversation.
     */
    protected NewConversationRequest createConversationRequest(String tempConversationId, String tempDialogId) {
        // One request id is shared by the queued conversation, the queued dialog and the request
        // itself.
        long requestId = BaseSocketRequest.createRequestId();
        mController.amsConversations.createQueuedConversation(mTargetId, mBrandId, tempConversationId, requestId);
        mController.amsDialogs.createQueuedDialog(mTargetId, mBrandId, tempDialogId, tempConversationId, requestId);
        return createNewConversationRequest(tempConversationId, tempDialogId, requestId);
    }

    protected NewConversationRequest createNewConversationRequest(String conversationId, String dialogId, long requestId) {
        return new NewConversationRequest(mController, mTargetId, mBrandId, conversationId, dialogId, requestId);
    }

    protected void sendCreateConversationRequest(NewConversationRequest request) {
        // Only sent here; the reply is not awaited.
        SocketManager.getInstance().send(request);
    }
}
