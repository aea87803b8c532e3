/*
 * Base for commands that fetch one dialog's messages. The constructor fixes the dialog and brand
 * ids, and subclasses report their result through responseCallback.
 */
package com.evdedex.messaging.commands;

import com.evdedex.infra.Command;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;

/**
 * Brings the messages of one dialog up to date and reports to the response callback.
 */
public abstract class BasicQueryMessagesCommand implements Command {

    protected final Messaging messaging;
    protected final String brandId;
    protected final String consumerId;
    protected final String conversationId;
    protected final String dialogId;
    /**
     * Passed as true by the first-sync fetch.
     */
    protected final boolean shouldUpdateUI;
    /**
     * Null until setResponseCallBack is called; the first-sync fetch sets it before execute.
     */
    protected BaseAmsSocketConnectionCallback responseCallback;

    public BasicQueryMessagesCommand(Messaging messaging, String brandId, String consumerId, String conversationId, String dialogId,
                                     boolean shouldUpdateUI) {
        this.messaging = messaging;
        this.brandId = brandId;
        this.consumerId = consumerId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.shouldUpdateUI = shouldUpdateUI;
    }

    public void setResponseCallBack(BaseAmsSocketConnectionCallback callback) {
        responseCallback = callback;
    }
}
