/*
 * Works in two passes. The first stores every conversation and its dialogs, INCA ones before UMS
 * ones, and collects the dialogs along with each one's source. The second starts one query per
 * dialog, all sharing an AtomicInteger countdown. completed runs once, when the last query
 * answers, whether it succeeded or failed. With no dialogs at all, completed runs at once. Until
 * completed runs, the connection is not marked updated.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.BasicQueryMessagesCommand;
import com.evdedex.messaging.commands.QueryMessagesUMSCommand;
import com.evdedex.messaging.model.AmsConnection;
import com.evdedex.messaging.model.AmsDialogs;
import com.evdedex.messaging.model.ConversationData;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.network.http.QueryMessagesINCACommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The first sync of a brand's conversations: every conversation and dialog of the lists is
 * stored (closed ones closed, the open one becomes current and active), the messages of each
 * dialog are fetched (from the socket for UMS data, the history service for INCA data), and the
 * connection is marked updated once all have answered.
 */
public class FetchConversationManager {

    private static final String TAG = "FetchConversationManager";

    /**
     * Which backend a conversation came from; it selects the command that fetches its dialogs'
     * messages.
     */
    public enum DATA_SOURCE {
        UMS,
        INCA
    }

    private final Messaging mController;

    public FetchConversationManager(Messaging controller) {
        mController = controller;
    }

    public void fetchConversationsFirstTime(final String brandId, List<ConversationData> umsConversations, List<ConversationData> incaConversations) {
        List<ConversationData> all = new ArrayList<>();
        // INCA data is optional, but umsConversations must not be null, since addAll throws on
        // null.
        if (incaConversations != null) {
            all.addAll(incaConversations);
        }
        all.addAll(umsConversations);

        List<Dialog> toQuery = new ArrayList<>();
        List<DATA_SOURCE> sources = new ArrayList<>();
        for (ConversationData data : all) {
            ArrayList<Dialog> dialogs = AmsDialogs.extractDialogs(data);
            // For an open conversation every dialog is stored as current, and the one that
            // getOpenDialog finds, if any, becomes active.
            if (data.state == ConversationState.OPEN) {
                mController.amsConversations.createNewCurrentConversation(data);
                for (Dialog dialog : dialogs) {
                    mController.amsDialogs.createNewCurrentDialog(dialog);
                }
                Dialog open = AmsDialogs.getOpenDialog(dialogs);
                if (open != null) {
                    mController.amsDialogs.setActiveDialog(open);
                }
            } else {
                mController.amsConversations.createNewCurrentConversation(data);
                // Closed conversations are stored and then updated synchronously. Each dialog is
                // forced to CLOSE before it is stored.
                mController.amsConversations.updateClosedConversation(data, false).executeSynchronously();
                for (Dialog dialog : dialogs) {
                    if (dialog.getState() != DialogState.CLOSE) {
                        dialog.setState(DialogState.CLOSE);
                    }
                    mController.amsDialogs.createNewCurrentDialog(dialog);
                }
            }
            // toQuery and sources stay parallel: index i holds a dialog and its conversation's
            // source.
            for (Dialog dialog : dialogs) {
                toQuery.add(dialog);
                sources.add(data.source);
            }
        }

        // Without this, an empty list would start no query and completed would never run.
        if (toQuery.isEmpty()) {
            completed(brandId);
            return;
        }
        // Example: 3 dialogs start the count at 3, and the third answer brings it to 0 and calls
        // completed.
        final AtomicInteger remaining = new AtomicInteger(toQuery.size());
        for (int i = 0; i < toQuery.size(); i++) {
            Dialog dialog = toQuery.get(i);
            Dialog stored = mController.amsDialogs.getDialogById(dialog.getDialogId());
            // The sequence of the stored dialog, or -1 if none is found; only the UMS command
            // receives it.
            int lastSequence = stored == null ? -1 : stored.getLastServerSequence();
            BasicQueryMessagesCommand command = sources.get(i) == DATA_SOURCE.INCA
                    ? new QueryMessagesINCACommand(mController, brandId, dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(), true)
                    : new QueryMessagesUMSCommand(mController, brandId, dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(),
                    lastSequence, true);
            command.setResponseCallBack(new BaseAmsSocketConnectionCallback() {
                @Override
                public void onTaskSuccess() {
                    if (remaining.decrementAndGet() == 0) {
                        completed(brandId);
                    }
                }

                @Override
                public void onTaskError(SocketTaskType type, Throwable exception) {
                    LPMobileLog.w(TAG, "Fetching messages failed: " + exception);
                    if (remaining.decrementAndGet() == 0) {
                        completed(brandId);
                    }
                }
            });
            // The counter is set before any command runs, so a callback that fires during execute
            // still counts correctly.
            command.execute();
        }
    }

    private void completed(String brandId) {
        AmsConnection connection = mController.mConnectionController.getConnection(brandId);
        // With no connection for the brand the flag is skipped, but the handled state in messages
        // is still updated.
        if (connection != null) {
            connection.setIsUpdated(true);
        }
        mController.amsMessages.updateHandledExConversation(brandId, true);
    }
}
