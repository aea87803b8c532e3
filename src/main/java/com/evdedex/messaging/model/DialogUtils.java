/*
 * Applies the dialog-level parts of a conversation notification. It writes an assigned agent to
 * the dialog's row and to the active in-memory dialog, then hands profile loading to its own
 * ConversationUtils. When a dialog closes, it stores a resolved divider message. Both tasks go
 * through the Messaging controller given at construction.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.Messaging;

/**
 * Dialog-level updates of a conversation notification.
 */
public class DialogUtils {

    private final Messaging mController;
    private final ConversationUtils mConversationUtils;

    public DialogUtils(Messaging controller) {
        mController = controller;
        mConversationUtils = new ConversationUtils(controller);
    }

    /**
     * Loads the profiles of the participants; with isAssignedAgent, the (single) id becomes the
     * dialog's assigned agent (null clears it).
     */
    public void updateParticipants(String targetId, String brandId, String[] userIds, UserProfile.UserType userType, String dialogId,
                                   boolean updateUI, boolean isAssignedAgent) {
        // The row is written only for an assigned-agent update with exactly one id; any other
        // array skips the write but still loads profiles below.
        if (isAssignedAgent && userIds != null && userIds.length == 1) {
            ContentValues values = new ContentValues();
            values.put(DialogsTable.Key.ASSIGNED_AGENT_ID, userIds[0]);
            // Updates by dialog id; when no row has that id, nothing is written.
            DBHelper.getInstance().getWritableDatabase().update(DialogsTable.TABLE_NAME, values, DialogsTable.Key.DIALOG_ID + "=?",
                    new String[]{dialogId});
            Dialog active = mController.amsDialogs.getActiveDialog();
            // The active dialog object is patched too, so code holding it sees the same agent as
            // the table without reloading it.
            if (active != null && dialogId.equals(active.getDialogId())) {
                active.setAssignedAgentId(userIds[0]);
            }
        }
        // The dialog id is passed in the conversationId slot of
        // ConversationUtils.updateParticipants.
        mConversationUtils.updateParticipants(targetId, brandId, userIds, userType, dialogId, updateUI, isAssignedAgent);
    }

    /**
     * Adds the "dialog resolved" divider (a SYSTEM_DIALOG_RESOLVED message) after the dialog's
     * messages. onAdded, when given, runs once it is stored.
     */
    public void addClosedDialogDivider(String brandId, Dialog dialog, String assignedAgentId, CloseReason closeReason, boolean updateUI,
                                       Runnable onAdded) {
        // Uses the dialog's end time when it is positive; the default -1 means not set, so the
        // current time is used instead.
        long time = dialog.getEndTimestamp() > 0 ? dialog.getEndTimestamp() : System.currentTimeMillis();
        // The close reason's name becomes the message text (empty when the reason is null). The
        // event id is derived from the dialog id, so every call for one dialog yields the same
        // event id.
        MessagingChatMessage divider = new MessagingChatMessage(assignedAgentId, closeReason == null ? "" : closeReason.name(), time,
                dialog.getDialogId(), dialog.getDialogId() + "_resolved", MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED,
                MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);
        // Runs synchronously, so the divider is stored before onAdded runs.
        mController.amsMessages.addMessage(brandId, divider, updateUI).executeSynchronously();
        if (onAdded != null) {
            onAdded.run();
        }
    }
}
