/*
 * Describes a tracking point change: the type is required by the constructor, every other field is
 * set by setters, and the whole object is serialized as the request body. Unlike the add request
 * it carries the point's id plus display names for the proposition, data attribute and event type.
 * Its two booleans default to false, so an edit that omits setEnabled(true) serializes the point
 * as disabled.
 */
package com.quatato.android.infrastructure.server.requests;

/**
 * Body of an edit (or delete) tracking point request.
 */
public class EditTrackingPointRequest {
    private String trackingPointType;
    /**
     * Identifies which existing point is changed; null unless setId is called.
     */
    private String id;
    private String name;
    private String path;
    /**
     * Names travel beside their ids; nothing here keeps a name in step with its id.
     */
    private String propositionName;
    private String propositionId;
    private String dataAdapterAttributeId;
    private String dataAdapterAttributeName;
    private String eventTypeName;
    private String eventTypeId;
    /**
     * Primitive: false unless setGoalCompletion(true) is called.
     */
    private boolean goalCompletion;
    private boolean enabled;
    private String interactionId;

    public EditTrackingPointRequest(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    /**
     * Replaces the type given to the constructor.
     */
    public void setTrackingPointType(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPropositionName(String propositionName) {
        this.propositionName = propositionName;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public void setDataAdapterAttributeName(String dataAdapterAttributeName) {
        this.dataAdapterAttributeName = dataAdapterAttributeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setGoalCompletion(boolean goalCompletion) {
        this.goalCompletion = goalCompletion;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Lists all thirteen fields for logging; extend it with any new field.
     */
    @Override
    public String toString() {
        return "EditTrackingPointRequest{"
                + "trackingPointType=" + trackingPointType
                + ", id=" + id
                + ", name=" + name
                + ", path=" + path
                + ", propositionName=" + propositionName
                + ", propositionId=" + propositionId
                + ", dataAdapterAttributeId=" + dataAdapterAttributeId
                + ", dataAdapterAttributeName=" + dataAdapterAttributeName
                + ", eventTypeName=" + eventTypeName
                + ", eventTypeId=" + eventTypeId
                + ", goalCompletion=" + goalCompletion
                + ", enabled=" + enabled
                + ", interactionId=" + interactionId + "}";
    }
}
