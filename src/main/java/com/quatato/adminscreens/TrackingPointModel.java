/*
 * Mutable holder for one tracking point's editable values, with one getter and setter per field
 * and no validation. ModelFactory fills id, name, path and tracking point type from a matching
 * cached point, sets the interaction id and turns enabled on. The remaining fields keep their
 * defaults (null or false) until they are set.
 */
package com.quatato.adminscreens;

/**
 * A tracking point as the admin screens edit it.
 */
public class TrackingPointModel {
    /**
     * Stays null when ModelFactory finds no cached point with the requested id. CapturePointModel
     * differs here: it always takes the requested event name as its id.
     */
    private String id;
    private String name;
    private String path;
    /**
     * A plain string copied from the cached point; no set of allowed values is checked here.
     */
    private String trackingPointType;
    private String interactionId;
    private String propositionId;
    /**
     * Each id and name pair (proposition, attribute, event type) is stored as two independent
     * fields. Nothing keeps a name in step with its id when one of them changes.
     */
    private String propositionName;
    private String attributeId;
    private String attributeName;
    private String eventTypeId;
    private String eventTypeName;
    /**
     * False on a new instance; ModelFactory turns it on.
     */
    private boolean enabled;
    /**
     * Defaults to false.
     */
    private boolean completionActivity;
    /**
     * Only a flag; nothing in this class acts on it.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }

    public void setTrackingPointType(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public String getPropositionName() {
        return propositionName;
    }

    public void setPropositionName(String propositionName) {
        this.propositionName = propositionName;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCompletionActivity() {
        return completionActivity;
    }

    public void setCompletionActivity(boolean completionActivity) {
        this.completionActivity = completionActivity;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
