package com.evdedex.messaging.commands.tasks;

import com.evdedex.messaging.controller.ConnectionsController;
import com.evdedex.messaging.model.AmsConversations;
import com.evdedex.messaging.model.AmsDialogs;
import com.evdedex.messaging.model.AmsMessages;

/**
 * Messages that were sent but never acknowledged before the last socket closed are marked ERROR,
 * so the user can resend them.
 */
public class HandlePendingMessagesTask extends BaseAmsSocketConnectionTask {

    private final AmsMessages mAmsMessages;

    public HandlePendingMessagesTask(AmsMessages amsMessages, AmsConversations amsConversations, AmsDialogs amsDialogs,
                                     ConnectionsController connectionsController) {
        mAmsMessages = amsMessages;
    }

    @Override
    public void execute() {
        mAmsMessages.failUnacknowledgedMessages().executeSynchronously();
        mCallback.onTaskSuccess();
    }
}
