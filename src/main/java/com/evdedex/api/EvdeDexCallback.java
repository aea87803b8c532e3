/*
 * Declares the events the SDK reports to the host app: errors and token expiry, the conversation
 * lifecycle, agent activity, CSAT steps, urgency, offline hours, permission denials and
 * structured-content link clicks. The conversation started and resolved events each have
 * deprecated overloads next to the ones taking LPConversationData, and an implementer must still
 * provide every overload. EvdeDexIntents carries the same events as local broadcasts.
 */
package com.evdedex.api;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/**
 * Events of the chat SDK that the host app receives (set through EvdeDex.setCallback). They are
 * called on the main thread.
 */
public interface EvdeDexCallback {
    void onError(TaskType type, String message);

    void onTokenExpired();

    void onUnauthenticatedUserExpired();

    void onConversationStarted(LPConversationData convData);

    @Deprecated
    void onConversationStarted();

    void onConversationResolved(LPConversationData convData);

    @Deprecated
    void onConversationResolved();

    @Deprecated
    void onConversationResolved(CloseReason reason);

    void onConversationFragmentClosed();

    void onConnectionChanged(boolean isConnected);

    void onAgentTyping(boolean isTyping);

    void onAgentDetailsChanged(AgentData agentData);

    void onCsatLaunched();

    void onCsatDismissed();

    void onCsatSubmitted(String conversationId);

    void onCsatSkipped();

    void onConversationMarkedAsUrgent();

    void onConversationMarkedAsNormal();

    void onOfflineHoursChanges(boolean isOfflineHoursOn);

    void onAgentAvatarTapped(AgentData agentData);

    void onUserDeniedPermission(PermissionType permissionType, boolean doNotShowAgainMarked);

    void onUserActionOnPreventedPermission(PermissionType permissionType);

    void onStructuredContentLinkClicked(String uri);
}
