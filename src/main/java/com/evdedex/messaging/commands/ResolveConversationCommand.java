package com.evdedex.messaging.commands;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AmsConversations;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationData;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.network.socket.requests.ResolveConversationRequest;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves the active conversation: in offline mode it is marked as closed in the DB,
 * otherwise a resolve request is sent to the server
 */
public class ResolveConversationCommand implements Command {

    private static final String TAG = "ResolveConversationCommand";

    /**
     * Set this before execute(). When it is true, the server is never contacted.
     */
    private boolean mOfflineMode = false;
    private final AmsConversations mAmsConversations;
    private String mSocketUrl;
    private String mTargetId;
    /**
     * For the online path, the callback must be set before execute(), because it is handed to the
     * request at that point.
     */
    private ICallback<String, Throwable> callback;

    public ResolveConversationCommand(AmsConversations amsConversations, String targetId, @Nullable String socketUrl) {
        this.mAmsConversations = amsConversations;
        this.mSocketUrl = socketUrl;
        this.mTargetId = targetId;
    }

    public void setOfflineMode(boolean offlineMode) {
        mOfflineMode = offlineMode;
    }

    @Override
    public void execute() {

        //if no active conversation, just skip the command
        if (!mAmsConversations.isConversationActive(mTargetId)) {
            LPMobileLog.w(TAG, "No open conversation found. aborting resolve conversation command");
            return;
        }

        final Conversation conversation = mAmsConversations.getConversation(mTargetId);

        if (mOfflineMode) {
            /*
            When in offline mode, we'll just mark this mConversation as closed in the DB and not send a request to
            the server. This means that this call won't really close the mConversation session with the server
            */
            final ConversationData conversationData = new ConversationData(mTargetId, conversation);
            conversationData.closeReason = CloseReason.CONSUMER;
            // The end time is the local clock at resolve time, and the consumer is recorded as the
            // one who closed it.
            conversationData.endTs = System.currentTimeMillis();

            // This list is shared between the two background steps: the pre-query step fills it
            // and the post-query step reads it.
            final ArrayList<Dialog> dialogs = new ArrayList<>();

            final ResolveConversationCommand command = this;
            //Update the closed conversation in the DB
            mAmsConversations.updateClosedConversation(conversationData, false).setPreQueryOnBackground(new Runnable() {
                @Override
                public void run() {
                    // Get all the dialogs of this conversation id
                    ArrayList<Dialog> dialogsTemp = MessagingFactory.getInstance().getController().amsDialogs.queryDialogsByConversationId(conversationData
                            .conversationId).executeSynchronously();

                    dialogs.addAll(dialogsTemp);

                    // The dialogs are attached to the data before the closed conversation is
                    // written.
                    conversationData.setDialogs(dialogs);
                }
            }).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Conversation>() {
                @Override
                public void onResult(Conversation conversationResult) {
                    // Close the open dialogs in the DB
                    if (conversationResult != null) {
                        for (Dialog currentDialog : dialogs) {
                            // Only dialogs that are still open are updated. Each update runs
                            // synchronously on this background thread.
                            if (currentDialog.isOpen()) {
                                Dialog finalDialog = MessagingFactory.getInstance().getController().amsDialogs.updateClosedDialog(conversationData, currentDialog, false)
                                        .executeSynchronously();
                                LPMobileLog.d(TAG, "Updating closed dialog. " + finalDialog.getDialogId());
                            }
                        }
                    }
                    if (command.callback != null) {
                        // Offline success carries an empty string, and the callback is read when
                        // the result arrives, not when execute() started.
                        command.callback.onSuccess("");
                    }
                }
            }).execute();
        } else {
            //send request to the server
            ResolveConversationRequest request = new ResolveConversationRequest(mSocketUrl, conversation.getConversationId());
            request.setResponseCallBack(callback);
            SocketManager.getInstance().send(request);
        }
    }

    public void setCallback(ICallback<String, Throwable> callback) {
        this.callback = callback;
    }
}
