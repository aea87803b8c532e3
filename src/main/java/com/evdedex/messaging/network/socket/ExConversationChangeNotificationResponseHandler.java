/*
 * Handles the cqm.ExConversationChangeNotification socket response and brings the locally stored
 * conversations and dialogs up to date. parse turns each usable UPSERT or DELETE change into a
 * sorted ConversationData list and records per-subscription bookkeeping. handle then chooses the
 * path: on the first notification after subscribing, when the reference time is older than 24
 * hours, an INCA conversation-list request adds history first; otherwise fetchHistoryMessages runs
 * directly. Fields written in parse (brand id, subscription id, flags, saved time) are read by the
 * later steps, so parse must run before handle. Completion is counted down in
 * onHandleConversationCompleted, which saves the update time and, once no message query is
 * outstanding, marks the connection as updated.
 */
package com.evdedex.messaging.network.socket;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdedex.api.response.events.ExConversationChangeNotification;
import com.evdedex.api.response.model.Change;
import com.evdedex.api.response.model.CobrowseDialogData;
import com.evdedex.api.response.model.ConversationINCADetails;
import com.evdedex.api.response.model.ConversationUMSDetails;
import com.evdedex.api.response.model.DialogData;
import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.model.Result;
import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.managers.PreferenceManager;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.utils.DateUtils;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.infra.utils.ThreadPoolExecutor;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.BasicQueryMessagesCommand;
import com.evdedex.messaging.commands.QueryMessagesUMSCommand;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;
import com.evdedex.messaging.commands.tasks.FetchConversationManager;
import com.evdedex.messaging.model.AmsDialogs;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationData;
import com.evdedex.messaging.model.ConversationUtils;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.DialogUtils;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.messaging.network.http.IncaGetConversationsListRequest;
import com.evdedex.messaging.network.http.QueryMessagesINCACommand;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification for cqm.ExConversationChangeNotification API
 * Notification will be used for getting all Account conversations and conversations updates.
 */

public class ExConversationChangeNotificationResponseHandler extends BaseResponseHandler {

    static final String TAG = ExConversationChangeNotificationResponseHandler.class.getSimpleName();

    /**
     * Counts of OPEN and CLOSE changes seen in parse, with LOCKED counted as CLOSE; they are only
     * written to the log in updateConversationAndDialogs.
     */
    private int mNumOpenConversations = 0;
    private int mNumCloseConversations = 0;
    /**
     * Conversations still to be finished. handle sets it (the INCA path and fetchHistoryMessages
     * may replace it), and onHandleConversationCompleted decrements it, finishing once it reaches
     * zero or below.
     */
    int mNumOfUpdatedConversations = 0;

    /**
     * Message queries started by queryUnreadMessages that have not answered yet; completion is
     * reported only while this is zero.
     */
    private int queryMessageRequestCounter = 0;

    /**
     * Subscription id of the latest notification, used as the key when saveLastUpdateTime stores
     * the time.
     */
    private String mSubscriptionId;
    /**
     * Brand id looked up from the subscription in parse; handle and fetchHistoryMessages exit
     * early when it is null or has no connection.
     */
    String mBrandID;
    /**
     * Set from the connection controller in parse; it gates the INCA history request in handle.
     */
    private boolean isFirstNotificationAfterSubscribe;
    private boolean isFirstNotificationForBrand;

    protected final Messaging messaging;

    protected ConversationUtils conversationUtils;
    protected DialogUtils dialogUtils;

    /**
     * Starts true and is cleared by the first closed conversation handled, so only that one
     * updates the UI; closed dialogs update the UI only after it has been cleared.
     */
    private boolean firstClosedConversation = true;
    /**
     * Time read for the brand in parse; handle uses it as the history start when no closed
     * conversation is stored.
     */
    private long mLastUpdateTime = 0;

    /**
     * Per-brand preference key, set when a closed or locked conversation arrives as DELETE and
     * removed when one arrives as UPSERT.
     */
    public static final String PREF_HIDE_CLOSED_CONVERSATIONS = "hide_closed_conversations";

    /**
     * Both utility helpers are built from the same Messaging instance in init, before any
     * notification can be handled.
     */
    public ExConversationChangeNotificationResponseHandler(Messaging messaging) {
        this.messaging = messaging;
        init();
    }

    private void init() {
        this.conversationUtils = new ConversationUtils(messaging);
        this.dialogUtils = new DialogUtils(messaging);
    }

    /**
     * Does not throw for a malformed notification: parseConversationChanges logs the JSONException
     * and returns an empty list.
     */
    @Override
    protected Object parse(JSONObject json) throws JSONException {
        return parseConversationChanges(json);
    }

    /**
     * The cast holds because parse returns a List of ConversationData in every case.
     */
    @Override
    protected boolean handle(Object parsedObject) {
        List<ConversationData> conversationsData = (List<ConversationData>) parsedObject;

        return handle(conversationsData);
    }

    /**
     * Builds the list from one notification. For each change it first broadcasts cobrowse dialog
     * data, then keeps only changes that pass isValidResponse, have type UPSERT or DELETE and
     * carry a non-null state. Example: an OPEN UPSERT, a LOCKED UPSERT and a change with an empty
     * conversation id give two entries, the second with state CLOSE.
     */
    private List<ConversationData> parseConversationChanges(JSONObject json) {
        ExConversationChangeNotification notification = null;
        try {
            notification = new ExConversationChangeNotification(json);
        } catch (JSONException e) {
            LPMobileLog.d(TAG, e.getMessage());
        }
        List<ConversationData> output = new ArrayList<>();

        if (notification != null) {
            // Stored so saveLastUpdateTime can write the time under the same subscription once
            // handling finishes.
            mSubscriptionId = notification.notificationBody.getSubscriptionId();
            // Read before the timestamp for this subscription is written two lines below; reading
            // it after that write would always find a stored time. The flag holds whether no last
            // update time exists yet, and it selects the fetchConversationsFirstTime path in
            // fetchHistoryMessages.
            isFirstNotificationForBrand = !messaging.mConnectionController.isLastUpdateTimeExists(mSubscriptionId);

            mBrandID = messaging.mConnectionController.getBrandIDForSubscription(notification.notificationBody.getSubscriptionId()); //Get brand ID according to subscription ID
            // Kept in mLastUpdateTime for handle, which uses it as the lower bound when no closed
            // conversation is stored.
            mLastUpdateTime = messaging.mConnectionController.getLastUpdateTime(mBrandID);
            messaging.mConnectionController.setLastUpdateTime(notification.notificationBody.getSubscriptionId(), System.currentTimeMillis()); //update last update time for brand id
            // The flag is read and then cleared at once, so only this notification acts on it
            // being set.
            isFirstNotificationAfterSubscribe = messaging.mConnectionController.isFirstNotificationAfterSubscribe(mBrandID);
            messaging.mConnectionController.setFirstNotificationAfterSubscribe(mBrandID, false); // override the flag as soon as we got this response


            for (Change currentChange : notification.notificationBody.getChanges()) {

                // Runs for every change with a result, including changes rejected by the checks
                // below.
                notifyDialogsStateChanges(currentChange.result != null ? currentChange.result.conversationDetails : null);
                if (isValidResponse(currentChange.result)) {
                    if (TextUtils.equals("UPSERT", currentChange.type) ||
                            TextUtils.equals("DELETE", currentChange.type)) {
                        // Changes without a state are dropped and never reach the output list.
                        if (currentChange.result.conversationDetails.getState() != null) {

                            ConversationState state = currentChange.result.conversationDetails.getState();
                            switch (state) {
                                case LOCKED:
                                case CLOSE:
                                    // A DELETE of a closed or locked conversation sets the hide
                                    // flag for the brand; an UPSERT of one removes the flag only
                                    // if it is present.
                                    if (TextUtils.equals("DELETE", currentChange.type)) {
                                        LPMobileLog.d(TAG,
                                                "Parsing CLOSE event with type DELETE - Setting PREF_HIDE_CLOSED_CONVERSATIONS shared preferences key to TRUE");
                                        PreferenceManager.getInstance().setBooleanValue(PREF_HIDE_CLOSED_CONVERSATIONS, mBrandID, true);

                                    } else if (TextUtils.equals("UPSERT", currentChange.type) &&
                                            PreferenceManager.getInstance().contains(PREF_HIDE_CLOSED_CONVERSATIONS, mBrandID)) {
                                        LPMobileLog.d(TAG,
                                                "Parsing CLOSE event with type UPSERT - Clearing PREF_HIDE_CLOSED_CONVERSATIONS key from shared preferences");
                                        PreferenceManager.getInstance().remove(PREF_HIDE_CLOSED_CONVERSATIONS, mBrandID);
                                    }
                                    // LOCKED is stored as CLOSE, so updateConversationAndDialogs
                                    // closes it like any closed conversation.
                                    state = ConversationState.CLOSE;
                                    mNumCloseConversations++;
                                    break;
                                case OPEN:
                                    mNumOpenConversations++;
                                    break;
                            }
                            output.add(new ConversationData(state, currentChange.result, mBrandID));
                        }
                    }
                }
            }

            // Sorted by ConversationData's natural order; handle takes the last entry's startTs as
            // the upper bound of the history range.
            Collections.sort(output);
        }

        return output;
    }

    /**
     * Returns true on every path, including when no connection exists for the brand. sinceTs is
     * the newest closed conversation's end time or, with none, mLastUpdateTime; toTs is the last
     * sorted entry's start time, or the current time for an empty list. Example: if the newest
     * closed conversation ended three days ago and this is the first notification after
     * subscribing, sinceTs is outside the last 24 hours, so INCA is asked for conversations from
     * that conversation's start time up to toTs.
     */
    private boolean handle(List<ConversationData> conversationsList) {
        if (mBrandID == null || messaging.mConnectionController.getConnection(mBrandID) == null) {
            LPMobileLog.w(TAG, "handle: Cannot get connection for brand " + mBrandID + ". Exit handle");
            return true;
        }

        // Initial number of conversations to finish; the INCA success path replaces it with the
        // sum of both lists.
        mNumOfUpdatedConversations = conversationsList.size();
        Conversation closedConversation = messaging.amsConversations.getNewestClosedConversation(mBrandID);

        long sinceTs = (closedConversation == null) ? (mLastUpdateTime) : (closedConversation.getEndTimestamp());
        // Start timestamp of the newest closed conversation, or 0 with none; it is the lower bound
        // passed to the INCA request.
        long sinceSeq = (closedConversation == null) ? (0) : (closedConversation.getStartTimestamp());

        long toTs = (conversationsList.isEmpty()) ? (System.currentTimeMillis()) : (conversationsList.get(conversationsList.size() - 1).startTs);

        // INCA is queried only on the first notification after subscribing and only when sinceTs
        // is older than 24 hours; otherwise the UMS list alone is used.
        if (isFirstNotificationAfterSubscribe && !DateUtils.isInTheLast24hours(sinceTs)) {
            for (ConversationData i : conversationsList) {
                String conversationInfo = i.conversationId + " startTs: " + new Date(i.startTs) + " ,  endTs: " + new Date(i.endTs);
            }
            // Both callbacks run fetchHistoryMessages through ThreadPoolExecutor, and an INCA
            // error still continues with the UMS list alone.
            new IncaGetConversationsListRequest(messaging, mBrandID, sinceSeq, toTs, 0, new ICallback<ArrayList<ConversationINCADetails>, Exception>() {
                @Override
                public void onSuccess(final ArrayList<ConversationINCADetails> conversationHistoryResponse) {
                    ThreadPoolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            List<ConversationData> incaConvList = new ArrayList<>(conversationHistoryResponse.size());
                            for (ConversationINCADetails i : conversationHistoryResponse) {
                                LPMobileLog.d("inca Dialog list: ", i.conversationId + " startTs: " + new Date(i.startTs) + " ,  endTs: " + new Date(i.endTs));
                                incaConvList.add(new ConversationData(i, mBrandID));
                            }
                            // Example: 3 UMS conversations and 5 INCA conversations leave 8 to
                            // count down.
                            mNumOfUpdatedConversations = conversationsList.size() + incaConvList.size();
                            fetchHistoryMessages(conversationsList, incaConvList); //adding INCA history page to UMS history page
                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                    ThreadPoolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            LPMobileLog.w("inca Dialog list: ", "Error while trying to receive conversation list from INCA. error: " + e.getMessage());
                            fetchHistoryMessages(conversationsList, null);
                        }
                    });
                }
            }).execute();
        } else {
            fetchHistoryMessages(conversationsList, null);
        }
        return true;
    }

    /**
     * For a brand's first notification, FetchConversationManager receives both lists and the
     * update time is saved at once. Otherwise each UMS entry, then each INCA entry, goes to
     * updateConversationAndDialogs. With nothing to update, onHandleConversationCompleted is
     * called directly: the count drops from 0 to -1 and completion runs. After that the active
     * dialog is subscribed again.
     */
    final void fetchHistoryMessages(List<ConversationData> conversationsList, List<ConversationData> incaConvList) {
        // Checked again because this can run later on a pool thread, after the INCA request has
        // answered.
        if (mBrandID == null || messaging.mConnectionController.getConnection(mBrandID) == null) {
            LPMobileLog.w(TAG, "fetchHistoryMessages: Cannot get connection for brand " + mBrandID + ". Exit handle");
            return;
        }

        if (isFirstNotificationForBrand) {
            LPMobileLog.d(TAG, "Start FetchConversationManager - Got " + mNumOfUpdatedConversations + " conversations");
            FetchConversationManager manager = new FetchConversationManager(messaging);
            manager.fetchConversationsFirstTime(mBrandID, conversationsList, incaConvList);
            saveLastUpdateTime();
        } else {
            LPMobileLog.d(TAG, "Start updateConversations - Got " + mNumOfUpdatedConversations + " conversations");
            if (mNumOfUpdatedConversations == 0) { //Since no "real" conversation we will make onHandleConversationCompleted
                onHandleConversationCompleted();
            } else {
                for (ConversationData data : conversationsList) {
                    updateConversationAndDialogs(data);
                }
                if (incaConvList != null) {
                    for (ConversationData data : incaConvList) {
                        updateConversationAndDialogs(data);
                    }
                }
            }
            // Runs whether or not any conversation changed, after all updates have been started.
            subscribeToCurrentOpenDialogIfExists();
            // Only the UMS list is checked, so a notification whose conversations came only from
            // INCA still sends the off-hours notice.
            if (conversationsList.size() == 0) {
                MessagingFactory.getInstance().getController().amsConversations.notifyOffHoursStatus(mBrandID); //notify off hours if the response did not include any conversation
            }
        }
    }

    /**
     * Queries the active dialog on a background thread and, if one exists, subscribes to its
     * events from its last server sequence; a stored sequence of -1 is sent as 0.
     */
    private void subscribeToCurrentOpenDialogIfExists() {
        MessagingFactory.getInstance().getController().amsDialogs.queryActiveDialog(mBrandID)
                .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Dialog>() {
                    @Override
                    public void onResult(Dialog dialog) {
                        if (dialog != null) {
                            int dialogSequence = dialog.getLastServerSequence();
                            dialogSequence = dialogSequence == -1 ? 0 : dialogSequence;
                            messaging.getMessagingEventSubscriptionManager().addSubscription(messaging,
                                    mBrandID,
                                    dialog.getConversationId(),
                                    dialog.getDialogId(),
                                    dialogSequence, true);
                        }
                    }
                }).execute();
    }

    /**
     * Sends a local broadcast carrying each cobrowse dialog's metadata under the key message;
     * dialogs of other types are ignored and null details are skipped. The cast relies on
     * cobrowse-typed dialogs being CobrowseDialogData instances.
     */
    private void notifyDialogsStateChanges(ConversationUMSDetails conversationDetails) {
        if (conversationDetails != null) {
            DialogData[] dialogs = conversationDetails.dialogs;
            for (MultiDialog dialog : dialogs) {
                if (MultiDialog.ChannelType.COBROWSE.equals(dialog.getType())) {
                    Bundle cobrowseData = new Bundle();
                    CobrowseDialogData cobrowseDialogData = (CobrowseDialogData) dialog;
                    cobrowseData.putString("message", cobrowseDialogData.metaData);
                    LocalBroadcast.sendBroadcast("LPMessagingDialog\\COBROWSE", cobrowseData);
                }
            }
        }
    }

    @NonNull
    private FetchConversationManager getFetchConversationManager() {
        // Builds a FetchConversationManager for this handler's Messaging instance.
        return new FetchConversationManager(messaging);
    }

    /**
     * A change is usable only when it has a result, conversation details on that result and a
     * non-empty conversation id; parse drops the rest.
     */
    private static boolean isValidResponse(Result result) {
        return (result != null) && (result.conversationDetails != null) && (!TextUtils.isEmpty(result.conversationId));
    }

    /**
     * Dispatches one conversation by state. CLOSE closes the conversation and its dialogs. OPEN
     * either updates the conversation that owns the active dialog or creates a new conversation.
     * Any other state only updates participants. Afterwards the participants in the data are
     * written to the active dialog if one exists, otherwise to the conversation.
     */
    private void updateConversationAndDialogs(ConversationData data) {
        Dialog openDialog = null;
        Dialog activeDialog;
        switch (data.state) {
            case CLOSE: {

                activeDialog = messaging.amsDialogs.getActiveDialog();

                LPMobileLog.d(TAG, "Closing conversation : " + data.conversationId + ", firstClosedConversation = " + firstClosedConversation + ", mNumCloseConversations = " + mNumCloseConversations + ", mNumOpenConversations = " + mNumOpenConversations);
                boolean shouldUpdateUI = false;
                // Only the first closed conversation handled during this handler's lifetime asks
                // for a UI update.
                if (firstClosedConversation) {
                    firstClosedConversation = false;
                    shouldUpdateUI = true;
                }

                updateClosedConversation(data, shouldUpdateUI);
            }
                break;
            case OPEN:
                activeDialog = messaging.amsDialogs.getActiveDialog();
                ArrayList<Dialog> dialogs = AmsDialogs.extractDialogs(data);

                // An OPEN change for the active dialog's conversation is treated as an update; any
                // other conversation id is treated as a new conversation.
                if ((activeDialog != null) && (data.conversationId.equals(activeDialog.getConversationId()))) {
                    for (Dialog dialog : dialogs) {
                        DialogState dialogState = dialog.getState();
                        Dialog dialogCache = messaging.amsDialogs.getDialogById(dialog.getDialogId());
                        // A dialog that is not cached and arrives open becomes the dialog to open;
                        // a cached dialog whose state changed is opened or closed in the switch
                        // below.
                        if (dialogCache == null && dialogState == DialogState.OPEN) {
                            if (openDialog != null) {
                                LPMobileLog.e(TAG, "Can't be! There are too many open dialogs in the same conversation");
                            }
                            openDialog = dialog;
                        }
                        if (dialogCache != null && dialogCache.getState() != dialogState) { //Dialog was opened or closed
                            switch (dialogState) {
                                case OPEN: {
                                    if (openDialog != null) {
                                        LPMobileLog.e(TAG, "Can't be! There are too many open dialogs in the same conversation");
                                    }
                                    openDialog = dialog;
                                }
                                break;
                                case CLOSE: {
                                    // Closed dialogs update the UI only after the first closed
                                    // conversation has cleared firstClosedConversation.
                                    boolean shouldUpdateUI = !firstClosedConversation;
                                    updateClosedDialog(data, dialog, shouldUpdateUI);
                                }
                                break;
                                default: {
                                    LPMobileLog.e(TAG, "This scenario can't occur! conversation data: " + data);
                                }
                            }
                        }
                    }
                    // At most one dialog is opened here; if several qualify, the last one wins and
                    // an error is logged for each extra.
                    if (openDialog != null) {
                        openDialog(openDialog, data.source);//Update new current in the db
                        messaging.amsDialogs.setActiveDialog(openDialog);
                    }

                    LPMobileLog.d(TAG, "Updating current conversation TTR In DB . conversation id = " + data.conversationId);
                    // Queries messages for the dialog that was active before any switch made
                    // above.
                    queryUnreadMessages(activeDialog, data.source);
                    checkUpdatedOnAssignedAgent(data, activeDialog);
                    messaging.amsConversations.updateCurrentConversation(data);
                    messaging.amsDialogs.updateDialogs(data);

                    // The TTR is recomputed from the incoming values on each update and stored for
                    // the target.
                    long ttr = conversationUtils.calculateEffectiveTTR(data.brandId, data.conversationTTRType, data.ttrValue, data.manualTTR, data.delayTillWhen);
                    conversationUtils.updateTTR(data.conversationTTRType, ttr, data.delayTillWhen, data.targetId);
                } else {
                    LPMobileLog.i(TAG, "New conversation! id = " + data.conversationId + ", time = " + data.startTs);
                    createNewConversation(data);
                }
                break;
            default: {
                activeDialog = null;
            }
        }

        // In the CLOSE and OPEN cases the dialog read earlier is kept; this lookup only fills in
        // the default case or a null value.
        if (activeDialog == null) {
            activeDialog = messaging.amsDialogs.getActiveDialog();
        }

        String conversationId, dialogId;
        if (activeDialog != null) { //update participants on the active dialog
            dialogId = activeDialog.getDialogId();
            // All five roles are written with the same flags; CONTROLLER is stored with the
            // CONTROLLER type and the others with the AGENT type.
            dialogUtils.updateParticipants(data.targetId, data.brandId, data.participants.ASSIGNED_AGENT, UserProfile.UserType.AGENT, dialogId, true, false);
            dialogUtils.updateParticipants(data.targetId, data.brandId, data.participants.AGENTS, UserProfile.UserType.AGENT, dialogId, true, false);
            dialogUtils.updateParticipants(data.targetId, data.brandId, data.participants.MANAGER, UserProfile.UserType.AGENT, dialogId, true, false);
            dialogUtils.updateParticipants(data.targetId, data.brandId, data.participants.READER, UserProfile.UserType.AGENT, dialogId, true, false);
            dialogUtils.updateParticipants(data.targetId, data.brandId, data.participants.CONTROLLER, UserProfile.UserType.CONTROLLER, dialogId, true, false);
        } else { //no active dialog, update participants on the conversation
            conversationId = data.conversationId;
            conversationUtils.updateParticipants(data.targetId, data.brandId, data.participants.ASSIGNED_AGENT, UserProfile.UserType.AGENT, conversationId, true, false);
            conversationUtils.updateParticipants(data.targetId, data.brandId, data.participants.AGENTS, UserProfile.UserType.AGENT, conversationId, true, false);
            conversationUtils.updateParticipants(data.targetId, data.brandId, data.participants.MANAGER, UserProfile.UserType.AGENT, conversationId, true, false);
            conversationUtils.updateParticipants(data.targetId, data.brandId, data.participants.READER, UserProfile.UserType.AGENT, conversationId, true, false);
            conversationUtils.updateParticipants(data.targetId, data.brandId, data.participants.CONTROLLER, UserProfile.UserType.CONTROLLER, conversationId, true, false);
        }
    }

    /**
     * Stores the dialog's assigned agent, saves the dialog as the new current dialog and queries
     * its messages, which adds one to queryMessageRequestCounter.
     */
    private void openDialog(Dialog dialog, FetchConversationManager.DATA_SOURCE source) {
        dialogUtils.updateParticipants(dialog.getTargetId(), dialog.getBrandId(), new String[]{dialog.getAssignedAgentId()}, UserProfile.UserType.AGENT, dialog.getDialogId(), true, true);
        messaging.amsDialogs.createNewCurrentDialog(dialog);
        queryUnreadMessages(dialog, source);
    }

    /**
     * Called once per finished conversation and once per answered message query. When the count
     * falls to zero or below, the update time is saved, and the connection is marked updated only
     * if no message query is outstanding. Example: with 2 conversations and one query pending, the
     * second call reaches 0 and saves; the query's callback then lowers the counter to 0, drops
     * the count to -1 and completes.
     */
    final void onHandleConversationCompleted() {
        mNumOfUpdatedConversations--;
        LPMobileLog.d(TAG, "onHandleConversationCompleted, " +
                "mNumOfUpdatedConversations = " + mNumOfUpdatedConversations + ", queryMessageRequestCounter:" + queryMessageRequestCounter);

        if (mNumOfUpdatedConversations <= 0) {
            saveLastUpdateTime();
            if (queryMessageRequestCounter == 0) {
                updateHandledExConversationCompleted();
            }
        }
    }

    /**
     * Needs a connection for mBrandID. The flag passed is true because the only caller checks that
     * the count is at or below zero first.
     */
    private void updateHandledExConversationCompleted() {
        messaging.mConnectionController.getConnection(mBrandID).setIsUpdated(true); // set is updated flag to true
        messaging.amsMessages.updateHandledExConversation(mBrandID, mNumOfUpdatedConversations <= 0);
    }

    /**
     * Keyed by subscription id, the same key parse writes to.
     */
    private void saveLastUpdateTime() {
        LPMobileLog.d(TAG, "Saving last notification update for mSubscriptionId:" + mSubscriptionId);
        messaging.mConnectionController.setLastUpdateTime(mSubscriptionId, System.currentTimeMillis());
    }

    /**
     * When a pending conversation request and both temporary ids exist, the server ids replace the
     * temporary ones; otherwise a new current conversation is created together with its dialogs.
     * Both paths report onConversationStarted with no close reason.
     */
    private void createNewConversation(ConversationData data) {
        Long requestId = messaging.amsConversations.dequeuePendingConversationRequestId();
        String tempConversationId = messaging.amsConversations.getTempConversationId();
        String tempDialogId = messaging.amsDialogs.getTempDialogId();
        if ((requestId != null) && (!TextUtils.isEmpty(tempConversationId)) && (!TextUtils.isEmpty(tempDialogId))) { //A pending conversation request exists: replace the temporary ids with the server ids
            ConversationData conversationData = new ConversationData();
            conversationData.requestId = requestId;
            conversationData.conversationId = data.conversationId;
            conversationData.targetId = data.targetId;
            conversationData.conversationTTRType = data.conversationTTRType;
            conversationData.state = ConversationState.OPEN;
            // The start time comes from the first dialog's creation time when that entry is not
            // null.
            if (data.dialogs[0] != null) {
                conversationData.startTs = data.dialogs[0].creationTs;
            }
            LPMobileLog.i(TAG, "new conversation created. " + conversationData.conversationId);
            messaging.amsConversations.updateCurrentConversationServerID(tempConversationId, conversationData)
                    .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Conversation>() {
                        @Override
                        public void onResult(Conversation conversation) {
                            // These steps run synchronously and in order on the background thread:
                            // remove the temporary conversation, move the dialog and its messages
                            // to the server dialog id, then delete the temporary dialog.
                            messaging.amsConversations.deleteTempConversationServerID(tempConversationId).executeSynchronously();
                            Dialog dialog = messaging.amsDialogs.updateCurrentDialogServerId(tempDialogId, conversationData).executeSynchronously();
                            String newDialogId = dialog.getDialogId();
                            String conversationId = dialog.getConversationId();

                            messaging.amsMessages.updateMessagesDialogServerID(tempDialogId, newDialogId).executeSynchronously();
                            messaging.amsDialogs.deleteDialogById(tempDialogId).executeSynchronously();
                            LPMobileLog.d(TAG, "Finished updating messages with server id");

                            // Messages held pending on the dialog are sent again with the server
                            // ids, and each one is added to the timeout queue under its request
                            // id.
                            for (SendMessageRequest message : dialog.getPendingData().getPendingMessages()) {
                                LPMobileLog.d(TAG, "Finished updating messages with server id, message: " + message);
                                message.setDialogId(newDialogId).setConversationId(conversationId);
                                SocketManager.getInstance().send(message);
                                messaging.amsMessages.mMessageTimeoutQueue.add(MessageTimeoutQueue.MessageType.PUBLISH, (int) message.getRequestId(), mBrandID, newDialogId, message.getEventId());
                            }
                        }
                    }).execute();

            // Reported without waiting for the background callback above.
            LPConversationData lpConversationData = new LPConversationData(conversationData.conversationId);
            lpConversationData.setCloseReason(null);
            messaging.mEventsProxy.onConversationStarted(lpConversationData);
        } else {
            Conversation conversation = messaging.amsConversations.createNewCurrentConversation(data);
            LPMobileLog.d(TAG, "We have new Current Dialog! " + conversation.getConversationId() + ". Sending request to query messages and update assigned agent details");
            if (!TextUtils.isEmpty(data.getAssignedAgentId())) {
                conversationUtils.updateParticipants(data.targetId, data.brandId, new String[]{data.getAssignedAgentId()}, UserProfile.UserType.AGENT, conversation.getConversationId(), true, true);
            }

            // Every extracted dialog is opened, each starting a message query, and the open dialog
            // found by getOpenDialog becomes the active one.
            ArrayList<Dialog> dialogs = AmsDialogs.extractDialogs(data);
            if (!dialogs.isEmpty()) {
                for (Dialog dialog : dialogs) {
                    openDialog(dialog, data.source);
                }

                Dialog openDialog = AmsDialogs.getOpenDialog(dialogs);
                if (openDialog != null) {
                    messaging.amsDialogs.setActiveDialog(openDialog);
                }
            } else {
                LPMobileLog.e(TAG, "Conversation data has now dialogs! How come??, conversationData: " + data);
            }
            long ttr = conversationUtils.calculateEffectiveTTR(data.brandId, data.conversationTTRType, data.ttrValue, data.manualTTR, data.delayTillWhen);
            conversationUtils.updateTTR(data.conversationTTRType, ttr, data.delayTillWhen, data.targetId);

            LPConversationData lpConversationData = new LPConversationData(data.conversationId);
            lpConversationData.setCloseReason(null);
            messaging.mEventsProxy.onConversationStarted(lpConversationData);
        }
    }

    /**
     * Closes the active dialog if it belongs to this conversation, then updates the conversation
     * as closed in the background. Before the query, the dialogs stored for the conversation are
     * merged with incoming dialogs missing from the database, and the assigned agent is checked on
     * each. After the query, each dialog not already CLOSE is closed, queried and given a divider.
     * A null result counts the conversation as finished; a non-null one reports
     * onConversationResolved on the UI thread.
     */
    private void updateClosedConversation(final ConversationData data, boolean shouldUpdateUI) {

        String assignedAgentId = data.getAssignedAgentId();
        ArrayList<Dialog> dialogs = new ArrayList<>();
        Dialog activeDialog = messaging.amsDialogs.getActiveDialog();
        if ((activeDialog != null) && (activeDialog.getConversationId().equals(data.conversationId))) {
            messaging.amsDialogs.closeActiveDialog();
        }

        final HashMap<String, Dialog> dialogMap = AmsDialogs.extractDialogsToMap(data);

        messaging.amsConversations.updateClosedConversation(data, shouldUpdateUI)/*Update on background thread*/
                .setPreQueryOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<Dialog> existingDialogs = messaging.amsDialogs.queryDialogsByConversationId(data.conversationId).executeSynchronously();
                        dialogs.addAll(existingDialogs);
                        //Add dialogs that exist in the incoming notification but not in the db
                        for (Dialog dialog : dialogMap.values()) {
                            // contains relies on Dialog equality, so an incoming dialog equal to a
                            // stored one is not added a second time.
                            if (!dialogs.contains(dialog)) {
                                dialogs.add(dialog);
                                dialog.setState(DialogState.OPEN); //Mark as open so it gets closed below
                            }
                        }
                        for (Dialog dialog : dialogs) {
                            checkUpdatedOnAssignedAgent(data, dialog);
                        }
                    }
                })
                .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Conversation>() {
                    @Override
                    public void onResult(Conversation updatedConversation) {
                        if (updatedConversation != null) {
                            for (Dialog dialog : dialogs) {
                                if (dialog.getState() != DialogState.CLOSE) { // Skip dialogs that are already closed
                                    Dialog incomingDialog = dialogMap.get(dialog.getDialogId());
                                    // A stored dialog with a distinct incoming copy takes that
                                    // copy's end time and close reason; an incoming dialog added
                                    // above is the same object and needs no copy.
                                    if (incomingDialog != null && incomingDialog != dialog) {
                                        dialog.setEndTimestamp(incomingDialog.getEndTimestamp());
                                        dialog.setCloseReason(incomingDialog.getCloseReason());
                                    }
                                    dialog.setAssignedAgentId(assignedAgentId);
                                    Dialog updatedClosedDialog = messaging.amsDialogs
                                            .updateClosedDialog(data, dialog, shouldUpdateUI)
                                            .executeSynchronously();
                                    LPMobileLog.d(TAG, "Updated closed dialog: " + updatedClosedDialog.getDialogId());
                                    queryUnreadMessages(dialog, data.source);
                                    dialogUtils.addClosedDialogDivider(data.brandId, dialog, assignedAgentId, data.closeReason, true, null);
                                }
                            }
                            String agentId = data.getAssignedAgentId();
                            conversationUtils.updateParticipants(data.targetId, data.brandId, new String[]{agentId}, UserProfile.UserType.AGENT, data.conversationId, true, false);
                        } else {
                            // Counted as finished here because no message query was started for
                            // this conversation.
                            onHandleConversationCompleted();
                        }
                    }
                }).setPostQueryOnUI(new DataBaseCommand.QueryCallback<Conversation>() {
            @Override
            public void onResult(Conversation conversation) {
                if (conversation != null) {
                    // Notify the encapsulated layer
                    LPConversationData lpConversationData = new LPConversationData(conversation.getConversationId());
                    lpConversationData.setCloseReason(conversation.getCloseReason());
                    messaging.mEventsProxy.onConversationResolved(lpConversationData);
                }
            }
        }).execute();

    }

    /**
     * Acts only on a dialog that is not open and does for that single dialog what
     * updateClosedConversation does for each dialog: checks the agent, closes it, queries
     * messages, adds a divider and reports onConversationResolved. A null result counts as one
     * finished conversation.
     */
    private void updateClosedDialog(final ConversationData data, final Dialog dialog, boolean shouldUpdateUI) {
        if (!dialog.isOpen()) {
            String assignedAgentId = dialog.getAssignedAgentId();

            messaging.amsDialogs.updateClosedDialog(data, dialog, shouldUpdateUI)/*Update in background thread*/
                    .setPreQueryOnBackground(new Runnable() {
                        @Override
                        public void run() {
                            checkUpdatedOnAssignedAgent(data, dialog);
                        }
                    })
                    .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Dialog>() {
                        @Override
                        public void onResult(Dialog updatedDialog) {
                            if (updatedDialog != null) {
                                dialog.setAssignedAgentId(assignedAgentId);
                                LPMobileLog.d(TAG, "Updating closed dialog. " + updatedDialog.getDialogId());
                                queryUnreadMessages(updatedDialog, data.source);
                                dialogUtils.addClosedDialogDivider(data.targetId, updatedDialog, assignedAgentId, dialog.getCloseReason(), true, null);
                                dialogUtils.updateParticipants(data.targetId, data.brandId, new String[]{assignedAgentId}, UserProfile.UserType.AGENT, data.conversationId, true, false);
                            } else {
                                onHandleConversationCompleted();
                            }
                        }
                    }).setPostQueryOnUI(new DataBaseCommand.QueryCallback<Dialog>() {
                @Override
                public void onResult(Dialog dialog) {
                    if (dialog != null) {
                        // Notify the encapsulated layer
                        LPConversationData lpConversationData = new LPConversationData(dialog.getConversationId());
                        lpConversationData.setCloseReason(dialog.getCloseReason());
                        messaging.mEventsProxy.onConversationResolved(lpConversationData);
                    }
                }
            }).execute();
        } else {
            LPMobileLog.e(TAG, "Cannot close a closed dialog");
        }
    }

    /**
     * Picks the command by data source: UMS asks for messages after the dialog's last server
     * sequence, INCA asks by ids only. Each answer also lowers mNumOfUpdatedConversations through
     * onHandleConversationCompleted, so queries and conversations share one countdown.
     */
    protected final void queryUnreadMessages(Dialog dialog, FetchConversationManager.DATA_SOURCE source) {
        LPMobileLog.d(TAG, "There are some unread messages for conversationId "
                + dialog.getConversationId() + ", dialogId: "
                + dialog.getDialogId() + " Current last message sequence in db = "
                + dialog.getLastServerSequence());

        LPMobileLog.d(TAG, "Sending request to query unread messages... newer than sequence: "
                + dialog.getLastServerSequence() + " source = " + source);

        BasicQueryMessagesCommand queryMessageRequest = null;

        switch (source) {
            case UMS:
                LPMobileLog.d(TAG, "queryMessages UMS: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                queryMessageRequest = new QueryMessagesUMSCommand(messaging, mBrandID, dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(), dialog.getLastServerSequence(), true);
                break;
            case INCA:
                LPMobileLog.d(TAG, "queryMessages INCA: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                queryMessageRequest = new QueryMessagesINCACommand(messaging, dialog.getBrandId(), dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(), true);
                break;
        }
        // Incremented before execute. Each response, successful or failed, decrements it and
        // reports completion.
        queryMessageRequestCounter++;

        queryMessageRequest.setResponseCallBack(new BaseAmsSocketConnectionCallback() {
            @Override
            public void onTaskSuccess() {
                queryMessageRequestCounter--;
                onHandleConversationCompleted();
            }

            @Override
            public void onTaskError(SocketTaskType taskType, Throwable exception) {
                queryMessageRequestCounter--;
                onHandleConversationCompleted();
            }
        });

        queryMessageRequest.execute();
    }

    /**
     * Writes the conversation's assigned agent to the dialog when the two differ: one is empty and
     * the other set, or both are non-null and unequal. An empty agent in the data is written as
     * null. Example: dialog agent a with data agent b writes b; dialog agent a with an empty data
     * agent writes null.
     */
    final void checkUpdatedOnAssignedAgent(ConversationData data, Dialog dialog) {
        String agentId;
        if (isNewAssignedAgent(data, dialog) || isNewEmptyAssignedAgent(data, dialog) || isReplaceAssignedAgent(data, dialog)) {
            agentId = data.getAssignedAgentId();
            if (TextUtils.isEmpty(agentId)) {
                LPMobileLog.i(TAG, "Assigned agent for conversation " + data.conversationId + " was cleared");
                agentId = null; //Assigned agent was cleared from the conversation
            } else {
                LPMobileLog.i(TAG, "new Assigned agent for conversation " + data.conversationId);
            }
            dialogUtils.updateParticipants(data.targetId, data.brandId, new String[]{agentId}, UserProfile.UserType.AGENT, dialog.getDialogId(), true, true);
        }
    }

    /**
     * True when the data has no assigned agent but the dialog has one.
     */
    private boolean isNewAssignedAgent(ConversationData data, Dialog dialog) {
        return TextUtils.isEmpty(data.getAssignedAgentId()) && !TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * True when the data has an assigned agent but the dialog has none.
     */
    private boolean isNewEmptyAssignedAgent(ConversationData data, Dialog dialog) {
        return !TextUtils.isEmpty(data.getAssignedAgentId()) && TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * Needs both ids to be non-null, so a null on either side is left to the two checks above.
     */
    private boolean isReplaceAssignedAgent(ConversationData data, Dialog dialog) {
        return (dialog.getAssignedAgentId() != null && data.getAssignedAgentId() != null) && !dialog.getAssignedAgentId().equals(data.getAssignedAgentId()); // a different assigned agent replaces the current one
    }

    @Override
    public String getAPIResponseType() {
        return "cqm.ExConversationChangeNotification";
    }
}
