package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseSocketRequest;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.infra.utils.UniqueID;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationData;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.FileMessage;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.http.RestRequestParams;
import com.evdedex.messaging.network.http.SendFileRequestRest;
import com.evdedex.messaging.network.socket.requests.NewConversationRequest;
import com.evdedex.messaging.network.socket.requests.SendFileRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

/**
 * Perform the steps of sending a File message
 * 1. add message to DB ( with new dialog id of new conversation if needed ). Dialog & conversation will be created here also, if needed.
 * 2. send socket request to create new conversation if needed.
 */
public abstract class SendFileCommand extends SendMessageCommand {
    private static final String TAG = "SendFileCommand";
    private final String mFileContentType;
    private final String mFileTypeExtension;
    private boolean sendViaRest;
    private RestRequestParams restDomain;

    /**
     * Callbacks for the asynchronous database steps. onFileAddedToDB fires on the background query
     * callback once the chat row and file row exist and are linked. onMessageUpdatedInDB fires
     * after updateMessageConversationId stores the new dialog id and time.
     */
    public interface SendFileCommandListener {
        void onFileAddedToDB( long messageRowId, long fileRowId);
        void onMessageUpdatedInDB();
    }

    // members
    protected SendFileCommandListener listener;
    /**
     * Stays -1 until the insert callback sets the chat message row id. failMessage skips the row
     * update while it is still -1.
     */
    protected long messageRowId = -1;
    protected String fileDataUri;
    protected String serverMessage;

    // data for File message
    private String mRelativePath;
    private String mFileType;
    private String mTempConversationId;
    private String mTempDialogId;
    private String mThumbnailPath;
    private String mLocalFilePath;

    public SendFileCommand(Messaging m,
                           String brandId,
                           String targetId,
                           String fileContentType,
                           String thumbnailPath,
                           String localFilePath,
                           String fileTypeExtension,
                           MaskedMessage messageMetadata) {
        super(m, brandId, targetId,messageMetadata);

        mFileContentType = fileContentType;
        mThumbnailPath = thumbnailPath;
        mLocalFilePath = localFilePath;
        this.mMaskedMessage = messageMetadata;
        // The server text is read once here. createSendRequest sends this copy.
        serverMessage = this.mMaskedMessage.getServerMessage();
        mFileTypeExtension = fileTypeExtension;
    }

    /**
     * The callbacks that this command will use
     */
    public void setCallback(SendFileCommandListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the file details used when sending the file message.
     * @param fileName - the file name
     * @param fileType - the file type
     * @param base64 - the base 64 representation of the file.
     */
    public void setFileDetails(String fileName, String fileType, String base64){
        mRelativePath = fileName;
        mFileType = fileType;

        // Example: content type "image/jpeg" with base64 "AAA" gives "data:image/jpeg;base64,AAA".
        // Call this before the send request is built, or the request carries null file name, type
        // and data.
        fileDataUri = "data:" + mFileContentType + ";base64," + base64;
    }

    /**
     * Updates the current dialog / conversation ( or creating new ones if current are not present )
     * and adds this message to the conversation after.
     */
    public void addMessageToDB() {
        // Any exception is only printed, so callers get no failure signal and messageRowId can
        // stay -1.
        try {
            LPMobileLog.d(TAG, "addMessageToDB");

            String dialogId = updateMessageWithCurrentDialog();

            LPMobileLog.d(TAG, "addMessageToDB File! - dialogId = " + dialogId);

            addMessageAndSend(dialogId, mMaskedMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 1. Check if we have an active dialog.
     * 2. If we have dialog, we update with its id
     * 3. Otherwise we create a temp dialog &  conversation
     *
     * @return the dialog id associated with this message
     */
    private String updateMessageWithCurrentDialog() {
        // With no active dialog, a queued conversation and dialog are created locally. A closed
        // dialog instead triggers a create-conversation request. Any other state reuses the active
        // dialog id as is.
        String dialogId;
        Dialog activeDialog = mController.amsDialogs.getActiveDialog();

        mConsumerId = mController.amsUsers.getConsumerId(mTargetId);

        // no open dialog
        if (activeDialog == null) {
            LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            String tempConversationId = Conversation.createTempConversationId();
            dialogId = Dialog.createTempDialogId();

            createQueuedConversationAndDialog(tempConversationId, dialogId);
        }
        else {
            switch (activeDialog.getState()) {
                case CLOSE:// dialog closed
                    LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
                    String tempConversationId = Conversation.createTempConversationId();
                    dialogId = Dialog.createTempDialogId();

                    // message will be pending while we create a new dialog
                    sendCreateConversationRequest(createConversationRequest(tempConversationId, dialogId));

                    break;
                default:
                    dialogId = activeDialog.getDialogId();
                    LPMobileLog.i(TAG, "updateMessageWithCurrentDialog: getting current dialog ID: " + dialogId + ", state: " + activeDialog.getState());
                    break;
            }
        }

        return dialogId;
    }

    /**
     *  Adding MessagingChatMessage and FileMessage to db
     *
     *  @param dialogId: the dialog id the message belongs to.
     */
    @Override
    protected void addMessageAndSend(String dialogId, MaskedMessage moreInfo) {
        // Must be set before createChatMessage, which reads mEventId. Each call yields a new event
        // id.
        mEventId = UniqueID.createUniqueMessageEventId();
        LPMobileLog.d(TAG, "addMessageToDBAndSend, createNewChatMessage, ContentType: " + mFileContentType);

        final MessagingChatMessage chatMessage = createChatMessage(dialogId, moreInfo);
        chatMessage.setContentType(mFileContentType);

        mController.amsMessages.addMessage(mTargetId, chatMessage, true).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
            @Override
            public void onResult(Long messageRowId) {

                // -1 means an existing row was updated rather than inserted. No file row is added,
                // messageRowId keeps its old value and the listener is not called.
                if (messageRowId == -1) {
                    LPMobileLog.d(TAG, "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                    return;
                }


                LPMobileLog.d(TAG, "addMessageToDBAndSend,  MessagingChatMessage was added. row id: " + messageRowId + ". Adding fileMessage to db.");
                // Add the thumbnail and the local path of the file to the DB
                FileMessage fileMessage = new FileMessage(mThumbnailPath, mFileTypeExtension, mLocalFilePath, null, messageRowId);
                // Runs synchronously inside the background callback so the file row id is known
                // before the message is linked to it.
                long rowId = MessagingFactory.getInstance().getController().amsFiles.addFile(messageRowId, fileMessage).executeSynchronously();

                // Stored before the listener runs so the listener and later state updates see the
                // inserted row id.
                SendFileCommand.this.messageRowId = messageRowId;

                LPMobileLog.d(TAG, "addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: " + mThumbnailPath + ", local file path: " + mLocalFilePath);

                // Links the chat message row to its file row.
                mController.amsMessages.updateFileMessageByRowId(messageRowId, rowId).executeSynchronously();

                if(listener != null){
                    listener.onFileAddedToDB(SendFileCommand.this.messageRowId, rowId);
                }
            }
        }).execute();

        // If masked - add a masked System message right after the chat message
        if (mMaskedMessage.isMasked()) {
            MessagingChatMessage systemMessage = new MessagingChatMessage(chatMessage.getOriginatorId(), moreInfo.getMaskedSystemMessage(), chatMessage.getTimeStamp() + 1, chatMessage.getDialogId(),UniqueID.createUniqueMessageEventId(), MessagingChatMessage.MessageType.SYSTEM_MASKED, MessagingChatMessage.MessageState.RECEIVED, -3, ContentType.text_plain.getText(), EncryptionVersion.NONE );
            mController.amsMessages.addMessage(mTargetId, systemMessage, true).execute();
        }
    }

    /**
     * It updates the current dialog / conversation ( or creating new ones if current are not present )
     */
    public void updateMessageConversationId() {
        LPMobileLog.i(TAG, "update Message dialog ID");
        String dialogId = updateMessageWithCurrentDialog();

        LPMobileLog.i(TAG, "update Message dialog ID - updating file message: " + messageRowId + " with new dialog id = " + dialogId);
        mController.amsMessages.updateMessageDialogServerIdAndTime(messageRowId, dialogId, getCurrentTime()).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Void>() {
            @Override
            public void onResult(Void result) {
                LPMobileLog.i(TAG, "Finished updating file message ( dialog ID and new time ) ");
                if(listener != null) {
                    listener.onMessageUpdatedInDB();
                }
            }
        }).execute();
    }

    /**
     * Protected so subclasses can supply the time used when re-dating the message.
     */
    protected long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Gets the current active dialog and acts according to its state. If there is no active dialog -
     * it creates a new temp one and sends a create conversation request.
     */
    @Override
    public void execute() {
        LPMobileLog.i(TAG, "Sending file message. creating new conversation if there is no open one.");

        mConsumerId = mController.amsUsers.getConsumerId(mTargetId);

        Dialog activeDialog = mController.amsDialogs.getActiveDialog();

        mConsumerId = mController.amsUsers.getConsumerId(mTargetId);

        if (activeDialog == null){
            // no open dialog
            String tempConversationId = Conversation.createTempConversationId();
            String tempDialogId = Dialog.createTempDialogId();

            LPMobileLog.e(TAG, "SHOULD NEVER HAPPEN!!");

            // message will be pending while we create a new dialog
            addMessageAndSend(tempDialogId, mMaskedMessage);
            sendCreateConversationRequest(createConversationRequest(tempConversationId, tempDialogId));
        }
        else {
            LPMobileLog.i(TAG, "checking current dialog, state - " + activeDialog.getState());

            // PENDING and OPEN only mark the message pending. CLOSE marks it as error. QUEUED also
            // re-sends the new-conversation request with the stored ids. Any other state leaves
            // the message state unchanged.
            switch (activeDialog.getState()) {
                case PENDING:
                case OPEN:
                    LPMobileLog.i(TAG, "Dialog is open/pending. Sending message");
                    markMessageAsPending();
                    break;
                case CLOSE:
                    LPMobileLog.i(TAG, "Dialog is closed. Fail the file message");
                    markMessageAsError();
                    break;
                case QUEUED:
                    LPMobileLog.i(TAG, "Dialog is queued and waiting to be created...");
                    markMessageAsPending();

                    // lets send the create new conversation request again
                    sendNewConversationRequest(activeDialog.getConversationId(), activeDialog.getDialogId(), activeDialog.getRequestId());
                    break;
            }
        }

        // Reached after every branch, including the CLOSE branch that marked the message as error.
        sendMessage();
    }

    /**
     * Marks the message as pending while it waits to be sent.
     */
    private void markMessageAsPending() {
        LPMobileLog.i(TAG, "Changing message state to pending.. waiting to be send...");
        mController.amsMessages.updateMessageState(messageRowId, MessagingChatMessage.MessageState.PENDING);
    }

    /**
     * We failed to upload the file or create a valid conversation, An error will be displayed to user.
     */
    private void markMessageAsError() {
        LPMobileLog.i(TAG, "Changing message state to Error.");
        mController.amsMessages.updateMessageState(messageRowId, MessagingChatMessage.MessageState.ERROR);
    }

    /**
     * We failed to create a valid conversation ( doesnt have conversation/dialog ID). So we send the NewConversationRequest again to make sure
     * We recover from this state.
     */
    private void sendNewConversationRequest(String conversationId, String dialogId, long requestId) {
        LPMobileLog.i(TAG, "Sending request to create new conversation. conversation id = " + conversationId);
        NewConversationRequest newConversationRequest = createNewConversationRequest(conversationId, dialogId, requestId);

        // Both records leave QUEUED before the request goes out.
        mController.amsConversations.updateConversationState(mTargetId, conversationId, ConversationState.PENDING);
        mController.amsDialogs.updateDialogState(mTargetId, dialogId, DialogState.PENDING);

        SocketManager.getInstance().send(newConversationRequest);
    }

    /**
     * Create new temp conversation && dialog. This is being made until the socket create the real conversation for us
     * @param tempConversationId temp conversation ID
     * @param tempDialogId temp dialog ID
     */
    private void createQueuedConversationAndDialog(String tempConversationId, String tempDialogId) {
        // The conversation and the dialog are created with the same request id.
        long requestId = BaseSocketRequest.createRequestId();

        createQueuedConversation(tempConversationId, requestId);
        createQueuedDialog(tempDialogId, tempConversationId, requestId);
    }

    /**
     * Create new queued conversation in the Database while waiting for conversation start from socket
     * @param tempConversationId temp conversation ID
     * @param requestId request ID
     */
    private void createQueuedConversation(String tempConversationId, long requestId) {
        // Kept for failMessage, which closes the queued records by this id. It is only set when
        // this command created them, otherwise it stays null.
        mTempConversationId = tempConversationId;
        mController.amsConversations.createQueuedConversation(mTargetId, mBrandId, mTempConversationId, requestId);
    }

    /**
     * Create new queued dialog in the Database while waiting for conversation start from socket
     * @param tempDialogId temp dialog ID
     * @param tempConversationId temp conversation ID
     * @param requestId request ID
     */
    private void createQueuedDialog(String tempDialogId, String tempConversationId, long requestId) {
        mTempDialogId = tempDialogId;
        mController.amsDialogs.createQueuedDialog(mTargetId, mBrandId, tempDialogId, tempConversationId, requestId);
    }

    @Override
    @NonNull
    final protected MessagingChatMessage createChatMessage(String dialogId, MaskedMessage moreInfo) {
        // New file messages start QUEUED and are stamped with the current time.
        return new MessagingChatMessage(mController.getOriginatorId(mTargetId), moreInfo.getDbMessage(), System.currentTimeMillis(), dialogId, mEventId, getMessageType(moreInfo), MessagingChatMessage.MessageState.QUEUED, EncryptionVersion.NONE);
    }

    @Override
    @NonNull
    final protected SendMessageRequest createSendRequest(Messaging m, String brandId, String targetId, String conversationId, String dialogId, String createdId){
        SendFileRequest sendFileRequests = new SendFileRequest(m, brandId, targetId, conversationId, dialogId, createdId);
        // Relies on setFileDetails having been called. Otherwise name, type and data URI are null.
        sendFileRequests.setFileContent(serverMessage, mRelativePath, mFileType, fileDataUri);

        return sendFileRequests;
    }

    @Override
    final protected void sendRequest(String dialogId, SendMessageRequest sendRequest) {
        // When REST is chosen through setSendViaRest, restDomain carries the endpoint. Otherwise
        // the superclass sends the request.
        if( sendViaRest ) {
            SendFileRequestRest sendServerDgvRequestRest = new SendFileRequestRest(restDomain, sendRequest);
            sendServerDgvRequestRest.execute();
        } else {
            super.sendRequest(dialogId, sendRequest);
        }
    }

    /**
     * update file message with error state
     */
    public void failMessage() {
        LPMobileLog.w(TAG,"failMessage: upload file failed");
        if (messageRowId != -1) {
            LPMobileLog.d(TAG, "failMessage: setting message (rowId: " + messageRowId + ") to error");
            mController.amsMessages.updateMessageState(messageRowId, MessagingChatMessage.MessageState.ERROR);
        }

        Conversation conversation = mController.amsConversations.getConversation(mTargetId);

        // Closes the conversation only while it is still QUEUED, using the temp conversation id
        // this command stored.
        if (conversation.getState() == ConversationState.QUEUED) {
            LPMobileLog.d(TAG, "failMessage: conversation " + conversation.getConversationId() + " is queued. Close it" );
            ConversationData data = new ConversationData();
            data.conversationId = mTempConversationId;
            data.brandId = mBrandId;
            data.targetId = mTargetId;
            mController.amsConversations.updateClosedConversation(data, false).execute();
        }

        Dialog activeDialog = mController.amsDialogs.getActiveDialog();

        // Only a QUEUED active dialog is closed. Open or closed dialogs are left as they are.
        if (activeDialog != null && activeDialog.getState() == DialogState.QUEUED) {
            ConversationData data = new ConversationData();
            data.conversationId = mTempConversationId;
            data.brandId = mBrandId;
            data.targetId = mTargetId;
            mController.amsDialogs.updateClosedDialog(data, activeDialog, false).execute();
        }
    }

    /**
     * Subclasses choose the message type, for example a masked variant when moreInfo is masked.
     */
    abstract protected MessagingChatMessage.MessageType getMessageType(MaskedMessage moreInfo);

    public void setSendViaRest(boolean sendViaRest , RestRequestParams restDomain) {
        this.sendViaRest = sendViaRest;
        this.restDomain = restDomain;
    }
}
