/*
 * Holds one conversation as plain public fields, filled by one of three constructors: from a
 * server change notification (a Result with its details, source UMS), from a history record
 * (source INCA), or from a stored Conversation that is about to be changed locally. Server
 * participants arrive as [userId, role] pairs, and toParticipants sorts them into per-role arrays.
 * Dialogs can be attached in two forms: the raw DialogData array from the server, and a list of
 * Dialog rows set through setDialogs. Instances sort by start time, so a sorted list of them runs
 * oldest first.
 */
package com.evdedex.messaging.model;

import com.evdedex.api.response.model.ConversationINCADetails;
import com.evdedex.api.response.model.ConversationUMSDetails;
import com.evdedex.api.response.model.DialogData;
import com.evdedex.api.response.model.Result;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.TTRType;

import com.evdedex.messaging.commands.tasks.FetchConversationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation as an update describes it (from the server's notifications, or built locally
 * to close a conversation). Ordered by start time.
 */
public class ConversationData implements Comparable<ConversationData> {

    /**
     * The participants of a conversation by role (user ids).
     */
    public static class Participants {
        /**
         * Each role array starts empty rather than null, so readers such as getAssignedAgentId can
         * check its length directly.
         */
        public String[] CONSUMER = new String[0];
        public String[] ASSIGNED_AGENT = new String[0];
        public String[] AGENTS = new String[0];
        public String[] MANAGER = new String[0];
        public String[] READER = new String[0];
        public String[] CONTROLLER = new String[0];
    }

    public String conversationId;
    public String brandId;
    public String targetId;
    public ConversationState state;
    public long startTs;
    /**
     * -1 marks the numeric fields below as not given; each constructor overwrites only those its
     * source provides.
     */
    public long endTs = -1;
    public long requestId = -1;
    public TTRType conversationTTRType = TTRType.NORMAL;
    public long ttrValue = -1;
    public long manualTTR = -1;
    public long delayTillWhen = -1;
    public CloseReason closeReason;
    public Participants participants = new Participants();
    /**
     * Dialog rows set through setDialogs, kept apart from the raw server records in dialogs.
     */
    public ArrayList<Dialog> dialogList = new ArrayList<>();
    public DialogData[] dialogs = new DialogData[0];
    /**
     * Defaults to UMS, and the stored-conversation constructor keeps that default because it never
     * sets source.
     */
    public FetchConversationManager.DATA_SOURCE source = FetchConversationManager.DATA_SOURCE.UMS;

    public ConversationData() {
    }

    /**
     * A conversation of a change notification of the brand (the brand is the target).
     */
    public ConversationData(ConversationState state, Result result, String brandId) {
        // Every value below is read from result.conversationDetails, so that object must be
        // present.
        ConversationUMSDetails details = result.conversationDetails;
        this.conversationId = result.conversationId;
        this.brandId = brandId;
        this.targetId = brandId;
        this.state = state;
        this.startTs = details.startTs;
        this.endTs = details.endTs;
        this.closeReason = details.closeReason;
        this.conversationTTRType = details.ttrType;
        this.ttrValue = details.ttrValue;
        this.manualTTR = details.manualTTR;
        this.delayTillWhen = details.delayTillWhen;
        this.dialogs = details.dialogs;
        // The server's list of [userId, role] pairs becomes per-role arrays here; the other two
        // constructors leave participants empty.
        this.participants = toParticipants(details.participants);
        this.source = FetchConversationManager.DATA_SOURCE.UMS;
    }

    /**
     * A past conversation from the history service.
     */
    public ConversationData(ConversationINCADetails details, String brandId) {
        // History records carry no TTR values, request id or participants, so those keep their
        // defaults (-1, NORMAL, empty arrays).
        this.conversationId = details.conversationId;
        this.brandId = brandId;
        this.targetId = brandId;
        this.state = details.state;
        this.startTs = details.startTs;
        this.endTs = details.endTs;
        this.closeReason = details.closeReason;
        this.dialogs = details.dialogs;
        this.source = FetchConversationManager.DATA_SOURCE.INCA;
    }

    /**
     * Each entry is [userId, role], with the role used only to pick a bucket; e.g.
     * [["u1","CONSUMER"],["a1","ASSIGNED_AGENT"],["a2","AGENT"]] gives CONSUMER {u1},
     * ASSIGNED_AGENT {a1} and AGENTS {a2}. An empty list gives six empty arrays.
     */
    private static Participants toParticipants(List<String[]> list) {
        Participants participants = new Participants();
        ArrayList<String> consumer = new ArrayList<>(), assigned = new ArrayList<>(), agents = new ArrayList<>(),
                manager = new ArrayList<>(), reader = new ArrayList<>(), controller = new ArrayList<>();
        for (String[] participant : list) {
            // Roles other than the five named cases, such as a plain agent role, all land in
            // AGENTS.
            switch (participant[1]) {
                case "CONSUMER":
                    consumer.add(participant[0]);
                    break;
                case "ASSIGNED_AGENT":
                    assigned.add(participant[0]);
                    break;
                case "MANAGER":
                    manager.add(participant[0]);
                    break;
                case "READER":
                    reader.add(participant[0]);
                    break;
                case "CONTROLLER":
                    controller.add(participant[0]);
                    break;
                default:
                    agents.add(participant[0]);
                    break;
            }
        }
        // Within each array the order follows the input list.
        participants.CONSUMER = consumer.toArray(new String[0]);
        participants.ASSIGNED_AGENT = assigned.toArray(new String[0]);
        participants.AGENTS = agents.toArray(new String[0]);
        participants.MANAGER = manager.toArray(new String[0]);
        participants.READER = reader.toArray(new String[0]);
        participants.CONTROLLER = controller.toArray(new String[0]);
        return participants;
    }

    /**
     * The stored conversation of the target, to be updated (e.g. closed locally).
     */
    public ConversationData(String targetId, Conversation conversation) {
        // Only identity, state, times, request id, TTR type and close reason are copied; TTR
        // values, participants and dialogs keep their defaults.
        this.targetId = targetId;
        this.brandId = conversation.getBrandId();
        this.conversationId = conversation.getConversationId();
        this.state = conversation.getState();
        this.startTs = conversation.getStartTimestamp();
        this.endTs = conversation.getEndTimestamp();
        this.requestId = conversation.getRequestId();
        this.conversationTTRType = conversation.getConversationTTRType();
        this.closeReason = conversation.getCloseReason();
    }

    public void setDialogs(ArrayList<Dialog> dialogs) {
        // A null argument becomes a fresh empty list, so dialogList is never null; a non-null list
        // is kept as given, not copied.
        dialogList = dialogs == null ? new ArrayList<Dialog>() : dialogs;
    }

    public String getAssignedAgentId() {
        // The first assigned agent, or null when there is none.
        return participants.ASSIGNED_AGENT.length > 0 ? participants.ASSIGNED_AGENT[0] : null;
    }

    @Override
    public int compareTo(ConversationData other) {
        // Long.compare avoids the overflow that subtracting two timestamps could cause; e.g. start
        // 1000 against 2000 gives -1, so the earlier conversation sorts first.
        return Long.compare(startTs, other.startTs);
    }

    @Override
    public String toString() {
        return "ConversationData{" + conversationId + ", " + state + ", start=" + startTs + "}";
    }
}
