/*
 * Builds the body of a capture point save: callers set fields one by one, then the object is
 * serialized, with each unset string left null and enabled and captureDelay defaulting to false
 * and 0. No field can be read back except through toString, which is meant for logging.
 */
package com.quatato.android.infrastructure.server.requests;

/**
 * Body of an add or edit capture point request.
 */
public class AddEditCapturePointRequest {
    private String name;
    private String path;
    /**
     * A primitive, so an unset flag is serialized as false rather than omitted; set it explicitly
     * when saving an enabled point.
     */
    private boolean enabled;
    private String interactionId;
    private String dataAdapterAttributeId;
    private String elementType;
    private String domainType;
    private String attribute;
    /**
     * Plain int: unset means 0, so a zero delay and a missing one look the same to the server.
     */
    private int captureDelay;
    private String captureType;
    private String propositionId;
    private String elementName;
    private String typeName;

    /**
     * Setters only and no constructor arguments, so a request lacking a required field is caught
     * only by the server.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCaptureDelay(int captureDelay) {
        this.captureDelay = captureDelay;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Lists all thirteen fields; extend it when adding a field so log lines stay complete.
     */
    @Override
    public String toString() {
        return "AddEditCapturePointRequest{"
                + "name=" + name
                + ", path=" + path
                + ", enabled=" + enabled
                + ", interactionId=" + interactionId
                + ", dataAdapterAttributeId=" + dataAdapterAttributeId
                + ", elementType=" + elementType
                + ", domainType=" + domainType
                + ", attribute=" + attribute
                + ", captureDelay=" + captureDelay
                + ", captureType=" + captureType
                + ", propositionId=" + propositionId
                + ", elementName=" + elementName
                + ", typeName=" + typeName + "}";
    }
}
