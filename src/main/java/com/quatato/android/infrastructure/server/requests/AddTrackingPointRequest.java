/*
 * Shared body for adding tracking points: each subclass fixes trackingPointType in its constructor
 * (ON_CLICK also takes the path, ON_LOAD takes none), and callers fill the rest through setters
 * before the object is serialized. The fields are protected so those constructors can assign them
 * directly.
 */
package com.quatato.android.infrastructure.server.requests;

/**
 * Body of an add tracking point request; the subclass sets its type.
 */
public abstract class AddTrackingPointRequest {
    /**
     * Set by the subclass constructor; a later setTrackingPointType call replaces that value.
     */
    protected String trackingPointType;
    protected String path;
    protected String interactionId;
    protected String propositionId;
    protected String dataAdapterAttributeId;
    protected String dataAdapterAttributeName;
    protected String eventTypeId;
    protected String name;
    /**
     * Primitive, so unless set it is serialized as false.
     */
    protected boolean enabled;

    public void setTrackingPointType(String trackingPointType) {
        this.trackingPointType = trackingPointType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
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

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Always labeled AddTrackingPointRequest whatever the subclass; the printed trackingPointType
     * shows which kind was built.
     */
    @Override
    public String toString() {
        return "AddTrackingPointRequest{"
                + "trackingPointType=" + trackingPointType
                + ", path=" + path
                + ", interactionId=" + interactionId
                + ", propositionId=" + propositionId
                + ", dataAdapterAttributeId=" + dataAdapterAttributeId
                + ", dataAdapterAttributeName=" + dataAdapterAttributeName
                + ", eventTypeId=" + eventTypeId
                + ", name=" + name
                + ", enabled=" + enabled + "}";
    }
}
