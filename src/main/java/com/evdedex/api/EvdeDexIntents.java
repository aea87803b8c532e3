/*
 * Turns each SDK event into a local broadcast. intent builds the action by appending an event name
 * to ACTION_PREFIX, the put helpers copy conversation or agent fields into extras, and send
 * delivers the result through LocalBroadcastManager. Every public sender follows that build, fill,
 * send order and keeps no state, so any caller with a Context can use them. Enum values travel as
 * their name() strings and all booleans share EXTRA_VALUE, so a receiver must know the action
 * before it reads an extra.
 */
package com.evdedex.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/**
 * The same events as EvdeDexCallback, as local broadcasts for hosts that listen for intents.
 * Action names are "com.evdedex.messaging.<event>"; values go in the extras below.
 */
public class EvdeDexIntents {

    /**
     * Receivers filter on this prefix plus the event name, so changing it changes every action
     * string at once.
     */
    public static final String ACTION_PREFIX = "com.evdedex.messaging.";
    public static final String EXTRA_TASK_TYPE = "task_type";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_CLOSE_REASON = "close_reason";
    /**
     * One key serves every boolean event (connection, typing, offline hours, the don't-show-again
     * flag), so its meaning depends on the action.
     */
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_AGENT_FIRST_NAME = "agent_first_name";
    public static final String EXTRA_AGENT_LAST_NAME = "agent_last_name";
    public static final String EXTRA_AGENT_NICKNAME = "agent_nickname";
    public static final String EXTRA_PERMISSION_TYPE = "permission_type";
    public static final String EXTRA_LINK = "link";

    private EvdeDexIntents() {
    }

    /**
     * For example, intent("ERROR") gets the action "com.evdedex.messaging.ERROR".
     */
    private static Intent intent(String event) {
        return new Intent(ACTION_PREFIX + event);
    }

    /**
     * A null context drops the broadcast instead of failing, so callers need not check for it.
     */
    private static void send(Context context, Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Null conversation data leaves out both extras, and the close reason is added only when set,
     * so an open conversation's intent carries just the id.
     */
    private static void putConversation(Intent intent, LPConversationData convData) {
        if (convData != null) {
            intent.putExtra(EXTRA_CONVERSATION_ID, convData.getId());
            if (convData.getCloseReason() != null) {
                intent.putExtra(EXTRA_CLOSE_REASON, convData.getCloseReason().name());
            }
        }
    }

    /**
     * Copies the three name fields as strings; with null agent data, none of the agent extras are
     * present.
     */
    private static void putAgent(Intent intent, AgentData agentData) {
        if (agentData != null) {
            intent.putExtra(EXTRA_AGENT_FIRST_NAME, agentData.mFirstName);
            intent.putExtra(EXTRA_AGENT_LAST_NAME, agentData.mLastName);
            intent.putExtra(EXTRA_AGENT_NICKNAME, agentData.mNickName);
        }
    }

    /**
     * A null task type is stored as a null string extra rather than left out, so the key is
     * present either way.
     */
    public static void sendOnErrorIntent(Context context, TaskType type, String message) {
        send(context, intent("ERROR").putExtra(EXTRA_TASK_TYPE, type == null ? null : type.name()).putExtra(EXTRA_ERROR_MESSAGE, message));
    }

    public static void sendOnTokenExpired(Context context) {
        send(context, intent("TOKEN_EXPIRED"));
    }

    public static void sendOnUserExpired(Context context) {
        send(context, intent("USER_EXPIRED"));
    }

    public static void sendOnConversationStarted(Context context, LPConversationData convData) {
        Intent intent = intent("CONVERSATION_STARTED");
        putConversation(intent, convData);
        send(context, intent);
    }

    public static void sendOnConversationResolved(Context context, LPConversationData convData) {
        Intent intent = intent("CONVERSATION_RESOLVED");
        putConversation(intent, convData);
        send(context, intent);
    }

    public static void sendOnConversationFragmentClosed(Context context) {
        send(context, intent("CONVERSATION_FRAGMENT_CLOSED"));
    }

    public static void sendOnConnectionChanged(Context context, boolean connected) {
        send(context, intent("CONNECTION_CHANGED").putExtra(EXTRA_VALUE, connected));
    }

    public static void sendOnAgentTyping(Context context, boolean typing) {
        send(context, intent("AGENT_TYPING").putExtra(EXTRA_VALUE, typing));
    }

    public static void sendOnAgentDetailsChanged(Context context, AgentData agentData) {
        Intent intent = intent("AGENT_DETAILS_CHANGED");
        putAgent(intent, agentData);
        send(context, intent);
    }

    public static void sendOnCsatLaunched(Context context) {
        send(context, intent("CSAT_LAUNCHED"));
    }

    public static void sendOnCsatDismissed(Context context) {
        send(context, intent("CSAT_DISMISSED"));
    }

    /**
     * Unlike the conversation events, this one takes the id as a bare string and carries no close
     * reason.
     */
    public static void sendOnCsatSubmitted(Context context, String conversationId) {
        send(context, intent("CSAT_SUBMITTED").putExtra(EXTRA_CONVERSATION_ID, conversationId));
    }

    public static void sendOnCsatSkipped(Context context) {
        send(context, intent("CSAT_SKIPPED"));
    }

    public static void sendOnConversationMarkedAsUrgent(Context context) {
        send(context, intent("CONVERSATION_MARKED_AS_URGENT"));
    }

    public static void sendOnConversationMarkedAsNormal(Context context) {
        send(context, intent("CONVERSATION_MARKED_AS_NORMAL"));
    }

    public static void sendOnOfflineHoursChanges(Context context, boolean isOfflineHoursOn) {
        send(context, intent("OFFLINE_HOURS_CHANGES").putExtra(EXTRA_VALUE, isOfflineHoursOn));
    }

    public static void sendOnAgentAvatarTapped(Context context, AgentData agentData) {
        Intent intent = intent("AGENT_AVATAR_TAPPED");
        putAgent(intent, agentData);
        send(context, intent);
    }

    public static void sendOnUserDeniedPermission(Context context, PermissionType permissionType, boolean doNotShowAgain) {
        // Carries the permission name and, under EXTRA_VALUE, the doNotShowAgain flag.
        send(context, intent("USER_DENIED_PERMISSION").putExtra(EXTRA_PERMISSION_TYPE, permissionType == null ? null : permissionType.name())
                .putExtra(EXTRA_VALUE, doNotShowAgain));
    }

    public static void sendOnUserActionOnPreventedPermission(Context context, PermissionType permissionType) {
        send(context, intent("USER_ACTION_ON_PREVENTED_PERMISSION").putExtra(EXTRA_PERMISSION_TYPE, permissionType == null ? null : permissionType.name()));
    }

    /**
     * The clicked link goes under EXTRA_LINK as given; a null link is stored as a null extra.
     */
    public static void sendOnStructuredContentLinkClicked(Context context, String link) {
        send(context, intent("STRUCTURED_CONTENT_LINK_CLICKED").putExtra(EXTRA_LINK, link));
    }
}
