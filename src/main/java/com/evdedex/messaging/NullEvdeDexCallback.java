/*
 * Stands in for the host's callback, and every method here has an empty body. Any connection
 * error, conversation, agent, CSAT, urgency, offline-hours, permission or link event reported to
 * it has no effect, and nothing is returned or thrown back to the reporter.
 */
package com.evdedex.messaging;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.model.AgentData;

/**
 * The callback in place while the host has set none: every event is dropped.
 */
class NullEvdeDexCallback implements EvdeDexCallback {

    /**
     * Errors tagged with a TaskType stop here as well, so a failed connection step leaves no trace
     * while this callback is in place.
     */
    @Override
    public void onError(TaskType type, String message) {
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onUnauthenticatedUserExpired() {
    }

    @Override
    public void onConversationStarted(LPConversationData convData) {
    }

    @Override
    public void onConversationStarted() {
    }

    /**
     * All three onConversationResolved overloads are dropped: with conversation data, without
     * arguments, and with a close reason.
     */
    @Override
    public void onConversationResolved(LPConversationData convData) {
    }

    @Override
    public void onConversationResolved() {
    }

    @Override
    public void onConversationResolved(CloseReason reason) {
    }

    @Override
    public void onConversationFragmentClosed() {
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
    }

    @Override
    public void onAgentTyping(boolean isTyping) {
    }

    @Override
    public void onAgentDetailsChanged(AgentData agentData) {
    }

    @Override
    public void onCsatLaunched() {
    }

    @Override
    public void onCsatDismissed() {
    }

    @Override
    public void onCsatSubmitted(String conversationId) {
    }

    @Override
    public void onCsatSkipped() {
    }

    @Override
    public void onConversationMarkedAsUrgent() {
    }

    @Override
    public void onConversationMarkedAsNormal() {
    }

    @Override
    public void onOfflineHoursChanges(boolean isOfflineHoursOn) {
    }

    @Override
    public void onAgentAvatarTapped(AgentData agentData) {
    }

    /**
     * The user's refusal is dropped together with its "do not show again" flag.
     */
    @Override
    public void onUserDeniedPermission(PermissionType permissionType, boolean doNotShowAgainMarked) {
    }

    @Override
    public void onUserActionOnPreventedPermission(PermissionType permissionType) {
    }

    @Override
    public void onStructuredContentLinkClicked(String uri) {
    }
}
