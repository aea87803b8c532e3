/*
 * Reloads the brand's conversation state from local storage, waits for the active-dialog query,
 * then reports success without sending any socket request.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.messaging.Messaging;

/**
 * Loads the brand's current conversation and active dialog from the database.
 */
public class RefreshNotUpdatedConversationsTask extends BaseAmsSocketConnectionTask {

    private final Messaging mController;

    public RefreshNotUpdatedConversationsTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        mController.amsConversations.loadCurrentConversation(mBrandId);
        // The query runs synchronously so the dialog is loaded before success is reported.
        mController.amsDialogs.queryActiveDialog(mBrandId).executeSynchronously();
        mCallback.onTaskSuccess();
    }
}
