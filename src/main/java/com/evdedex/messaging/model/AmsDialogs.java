/*
 * Keeps dialogs in the dialogs table and mirrors an active dialog plus a temporary queued dialog
 * in volatile fields. A consumer-started dialog is inserted as QUEUED under a temporary id and
 * held as both active and temporary. When the server supplies the conversation,
 * updateCurrentDialogServerId writes an OPEN row keyed by the conversation id, carries over the
 * queued dialog's pending data and drops the temporary references. getDialogById checks the active
 * dialog, then the temporary one, then the table, so in-memory objects take precedence over stored
 * rows. Server conversation updates become Dialog objects through extractDialogs, then
 * updateDialogs writes them or updateClosedDialog closes them. A static flag, shared by every
 * instance, records whether the server supports dialogs.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.messaging.Messaging;

import java.util.ArrayList;

/**
 * The dialogs store: the dialogs table, plus the active (open) dialog in memory. A dialog the
 * consumer starts is QUEUED under a temporary id until the server's id replaces it.
 */
public class AmsDialogs {

    /**
     * The server in use speaks of dialogs (conversation "Stage" field).
     */
    private static volatile boolean sUmsSupportingDialogs = true;

    private final Messaging mController;
    /**
     * Readers copy it into a local once before checking and using it.
     */
    private volatile Dialog mActiveDialog;
    /**
     * Set and cleared together with mTempDialog.
     */
    private volatile String mTempDialogId;
    /** The queued dialog, which holds the messages that wait for the server's conversation. */
    private volatile Dialog mTempDialog;

    public AmsDialogs(Messaging controller) {
        mController = controller;
    }

    public static boolean isUmsSupportingDialogs() {
        return sUmsSupportingDialogs;
    }

    public static void setUmsSupportingDialogs(boolean supporting) {
        sUmsSupportingDialogs = supporting;
    }

    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    /**
     * Loads every matching row; the list is empty when none match. The cursor is closed in finally
     * even if building a Dialog throws.
     */
    private static ArrayList<Dialog> query(String selection, String[] args, String orderBy) {
        ArrayList<Dialog> dialogs = new ArrayList<>();
        Cursor cursor = db().query(DialogsTable.TABLE_NAME, null, selection, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                dialogs.add(new Dialog(cursor));
            }
        } finally {
            cursor.close();
        }
        return dialogs;
    }

    /**
     * No row limit is applied: all matches are loaded and the first in orderBy order is kept.
     */
    private static Dialog queryOne(String selection, String[] args, String orderBy) {
        ArrayList<Dialog> dialogs = query(selection, args, orderBy);
        return dialogs.isEmpty() ? null : dialogs.get(0);
    }

    private static String openStates() {
        // Ordinals are written straight into the SQL, so the stored state values depend on the
        // order of DialogState.
        return DialogsTable.Key.STATE + " IN (" + DialogState.OPEN.ordinal() + "," + DialogState.PENDING.ordinal() + "," + DialogState.QUEUED.ordinal() + ")";
    }

    public Dialog getActiveDialog() {
        return mActiveDialog;
    }

    public void setActiveDialog(Dialog dialog) {
        mActiveDialog = dialog;
    }

    /**
     * Loads the newest open dialog of the brand into memory; when that dialog is already there, the
     * one in memory stays, with the messages that wait in it for the server.
     */
    public DataBaseCommand<Dialog> queryActiveDialog(final String brandId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Dialog>() {
            @Override
            public Dialog query() {
                Dialog dialog = queryOne(DialogsTable.Key.BRAND_ID + "=? AND " + openStates(), new String[]{brandId},
                        DialogsTable.Key.START_TIMESTAMP + " DESC");
                Dialog active = mActiveDialog;
                // When the newest stored open dialog is the one already active, the in-memory
                // object is returned, keeping its waiting messages instead of a fresh copy from
                // the row.
                if (dialog != null && active != null && dialog.getDialogId().equals(active.getDialogId())) {
                    return active;
                }
                // When nothing is found, the active dialog stays as it was and null is returned.
                if (dialog != null) {
                    mActiveDialog = dialog;
                }
                return dialog;
            }
        });
    }

    /**
     * Lookup order is active dialog, then queued temporary dialog, then the table; null when none
     * has the id.
     */
    public Dialog getDialogById(String dialogId) {
        Dialog active = mActiveDialog;
        if (active != null && dialogId.equals(active.getDialogId())) {
            return active;
        }
        Dialog queued = mTempDialog;
        if (queued != null && dialogId.equals(queued.getDialogId())) {
            return queued;
        }
        return queryOne(DialogsTable.Key.DIALOG_ID + "=?", new String[]{dialogId}, null);
    }

    public DataBaseCommand<ArrayList<Dialog>> queryDialogsByConversationId(final String conversationId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<ArrayList<Dialog>>() {
            @Override
            public ArrayList<Dialog> query() {
                // Ordered by start timestamp ascending; empty when the conversation has no
                // dialogs.
                return AmsDialogs.query(DialogsTable.Key.CONVERSATION_ID + "=?", new String[]{conversationId}, DialogsTable.Key.START_TIMESTAMP);
            }
        });
    }

    public void createQueuedDialog(String targetId, String brandId, String tempDialogId, String tempConversationId, long requestId) {
        // The queued dialog is filed under the temporary conversation id until the server reply
        // re-keys it.
        Dialog dialog = new Dialog(targetId, brandId, tempConversationId, tempDialogId, DialogState.QUEUED, System.currentTimeMillis());
        dialog.setRequestId(requestId);
        // The dialog becomes temporary and active at once, and memory is set before the row is
        // inserted.
        mTempDialogId = tempDialogId;
        mTempDialog = dialog;
        mActiveDialog = dialog;
        db().insert(DialogsTable.TABLE_NAME, null, dialog.toContentValues());
    }

    public String getTempDialogId() {
        return mTempDialogId;
    }

    public void updateDialogState(String targetId, String dialogId, DialogState state) {
        Dialog active = mActiveDialog;
        // Memory changes only for a matching active dialog. The row update matches on dialog id
        // and changes no row when the id is unknown.
        if (active != null && dialogId.equals(active.getDialogId())) {
            active.setState(state);
        }
        ContentValues values = new ContentValues();
        values.put(DialogsTable.Key.STATE, state.ordinal());
        db().update(DialogsTable.TABLE_NAME, values, DialogsTable.Key.DIALOG_ID + "=?", new String[]{dialogId});
    }

    /**
     * The server gave the queued dialog its conversation: a new OPEN row under the conversation
     * id (dialog id = conversation id for the main dialog) that keeps the pending messages.
     */
    public DataBaseCommand<Dialog> updateCurrentDialogServerId(final String tempDialogId, final ConversationData data) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Dialog>() {
            @Override
            public Dialog query() {
                // getDialogById finds the in-memory queued dialog, with its pending data, before
                // any stored row. Both ids of the new dialog are the server conversation id.
                Dialog old = getDialogById(tempDialogId);
                String brandId = old != null ? old.getBrandId() : data.brandId;
                String targetId = old != null ? old.getTargetId() : data.targetId;
                Dialog dialog = new Dialog(targetId, brandId, data.conversationId, data.conversationId, DialogState.OPEN,
                        data.startTs > 0 ? data.startTs : System.currentTimeMillis());
                dialog.setRequestId(data.requestId);
                if (old != null) {
                    dialog.setPendingData(old.getPendingData());
                }
                // Replaces any row that conflicts on the table's constraints, so a repeated reply
                // does not fail on a duplicate id.
                db().insertWithOnConflict(DialogsTable.TABLE_NAME, null, dialog.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                mActiveDialog = dialog;
                // Temporary state is cleared only when it still refers to this dialog, so a newer
                // queued dialog survives.
                if (tempDialogId.equals(mTempDialogId)) {
                    mTempDialogId = null;
                    mTempDialog = null;
                }
                return dialog;
            }
        });
    }

    public DataBaseCommand<Void> deleteDialogById(final String dialogId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                db().delete(DialogsTable.TABLE_NAME, DialogsTable.Key.DIALOG_ID + "=?", new String[]{dialogId});
                return null;
            }
        });
    }

    public void createNewCurrentDialog(Dialog dialog) {
        // Writes the row only; the active dialog in memory is not changed.
        db().insertWithOnConflict(DialogsTable.TABLE_NAME, null, dialog.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes the state, agent and sequence of the conversation's dialogs that are stored.
     */
    public void updateDialogs(ConversationData data) {
        // Dialogs that are neither in memory nor stored are skipped. Only state and assigned agent
        // are copied onto the stored dialog, which updates an in-memory dialog in place.
        for (Dialog dialog : extractDialogs(data)) {
            Dialog stored = getDialogById(dialog.getDialogId());
            if (stored != null) {
                stored.setState(dialog.getState());
                stored.setAssignedAgentId(dialog.getAssignedAgentId());
                db().update(DialogsTable.TABLE_NAME, stored.toContentValues(), DialogsTable.Key.DIALOG_ID + "=?", new String[]{stored.getDialogId()});
            }
        }
    }

    public void updateLastServerSequence(String dialogId, int sequence) {
        ContentValues values = new ContentValues();
        values.put(DialogsTable.Key.LAST_SERVER_SEQUENCE, sequence);
        // The condition lets the stored sequence only grow: with 7 stored, 5 changes nothing and 9
        // stores 9. The in-memory check below keeps the same rule.
        db().update(DialogsTable.TABLE_NAME, values, DialogsTable.Key.DIALOG_ID + "=? AND " + DialogsTable.Key.LAST_SERVER_SEQUENCE + "<?",
                new String[]{dialogId, String.valueOf(sequence)});
        Dialog active = mActiveDialog;
        if (active != null && dialogId.equals(active.getDialogId()) && active.getLastServerSequence() < sequence) {
            active.setLastServerSequence(sequence);
        }
    }

    /**
     * Memory only: the row keeps its state until updateClosedDialog or updateDialogState writes
     * it.
     */
    public void closeActiveDialog() {
        Dialog active = mActiveDialog;
        if (active != null) {
            active.setState(DialogState.CLOSE);
            mActiveDialog = null;
        }
    }

    /**
     * Marks the dialog closed (end time and close reason from the dialog, else from the
     * conversation data). The result is the closed dialog, or null when it was already closed.
     */
    public DataBaseCommand<Dialog> updateClosedDialog(final ConversationData data, final Dialog dialog, final boolean updateUI) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Dialog>() {
            @Override
            public Dialog query() {
                // A dialog already stored as CLOSE yields null. A dialog with no row is created by
                // the replacing insert below.
                Dialog stored = queryOne(DialogsTable.Key.DIALOG_ID + "=?", new String[]{dialog.getDialogId()}, null);
                if (stored != null && stored.getState() == DialogState.CLOSE) {
                    return null;
                }
                dialog.setState(DialogState.CLOSE);
                // End time precedence: the dialog's own positive value, then the data's positive
                // endTs, then now. The close reason is filled only when missing.
                if (dialog.getEndTimestamp() <= 0) {
                    dialog.setEndTimestamp(data.endTs > 0 ? data.endTs : System.currentTimeMillis());
                }
                if (dialog.getCloseReason() == null) {
                    dialog.setCloseReason(data.closeReason);
                }
                db().insertWithOnConflict(DialogsTable.TABLE_NAME, null, dialog.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                Dialog active = mActiveDialog;
                // Closing the active dialog clears it from memory, unlike a closed conversation,
                // which stays current.
                if (active != null && dialog.getDialogId().equals(active.getDialogId())) {
                    mActiveDialog = null;
                }
                return dialog;
            }
        });
    }

    /**
     * The dialogs of a conversation update.
     */
    public static ArrayList<Dialog> extractDialogs(ConversationData data) {
        // Starts from data.dialogList, then adds dialogs built from data.dialogs, skipping null
        // entries and entries without an id. The contains check drops entries equal by
        // Dialog.equals. The assigned agent falls back to the conversation's agent.
        ArrayList<Dialog> dialogs = new ArrayList<>(data.dialogList);
        for (com.evdedex.api.response.model.DialogData dialogData : data.dialogs) {
            if (dialogData == null || dialogData.dialogId == null) {
                continue;
            }
            Dialog dialog = new Dialog(data.targetId, data.brandId, data.conversationId, dialogData.dialogId, dialogData.state,
                    dialogData.creationTs);
            dialog.setEndTimestamp(dialogData.endTs);
            dialog.setCloseReason(dialogData.closeReason);
            dialog.setAssignedAgentId(dialogData.assignedAgentId != null ? dialogData.assignedAgentId : data.getAssignedAgentId());
            dialog.setChannelType(dialogData.channelType.name());
            if (!dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    public static java.util.HashMap<String, Dialog> extractDialogsToMap(ConversationData data) {
        java.util.HashMap<String, Dialog> map = new java.util.HashMap<>();
        for (Dialog dialog : extractDialogs(data)) {
            // For two dialogs with the same id, the later one in extractDialogs order replaces the
            // earlier.
            map.put(dialog.getDialogId(), dialog);
        }
        return map;
    }

    public static Dialog getOpenDialog(ArrayList<Dialog> dialogs) {
        for (Dialog dialog : dialogs) {
            // First OPEN dialog in list order; PENDING and QUEUED do not count, and null is
            // returned when none is OPEN.
            if (dialog.getState() == DialogState.OPEN) {
                return dialog;
            }
        }
        return null;
    }

    public void clear() {
        // Resets memory only; stored rows and the static support flag are untouched.
        mActiveDialog = null;
        mTempDialogId = null;
        mTempDialog = null;
    }
}
