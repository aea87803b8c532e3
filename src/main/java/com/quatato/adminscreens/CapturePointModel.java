/*
 * Mutable holder for one capture point's editable values, with one getter and setter per field and
 * no validation or derived state. ModelFactory fills the id, interaction id, name, path and
 * capture type of an existing point and marks it enabled. Every other field keeps its Java default
 * (null, false or 0) until a caller sets it.
 */
package com.quatato.adminscreens;

/**
 * A capture point as the admin screens edit it.
 */
public class CapturePointModel {
    /**
     * Holds the capture point's own id. ModelFactory copies the requested event name here before
     * its lookup, so the id is set even when no cached capture matched.
     */
    private String id;
    private String name;
    private String path;
    /**
     * False on a fresh instance; ModelFactory sets it to true for every model it builds.
     */
    private boolean enabled;
    private String interactionId;
    private String dataAdapterAttributeId;
    private String attributeName;
    private String attributeType;
    private String elementType;
    private String domainType;
    /**
     * Independent of id, so a model can carry an id and still be flagged new. Its accessors are
     * named isNew and setNew.
     */
    private boolean isNew;
    private String attribute;
    /**
     * A plain int with no range check; a new model holds 0 until setCaptureDelay is called.
     */
    private int captureDelay;
    /**
     * Copied verbatim from the matching cached capture. It stays null when nothing matched.
     */
    private String captureType;
    private String propositionId;
    private String elementName;
    private String typeName;
    /**
     * Only stored and returned. No code in this class ties it to the other ids.
     */
    private String customerMetaDataId;
    /**
     * Only a flag on the model; setting it removes nothing here, and the code reading the model
     * decides what it means.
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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public String getDataAdapterAttributeId() {
        return dataAdapterAttributeId;
    }

    public void setDataAdapterAttributeId(String dataAdapterAttributeId) {
        this.dataAdapterAttributeId = dataAdapterAttributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getDomainType() {
        return domainType;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public int getCaptureDelay() {
        return captureDelay;
    }

    public void setCaptureDelay(int captureDelay) {
        this.captureDelay = captureDelay;
    }

    public String getCaptureType() {
        return captureType;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public String getPropositionId() {
        return propositionId;
    }

    public void setPropositionId(String propositionId) {
        this.propositionId = propositionId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCustomerMetaDataId() {
        return customerMetaDataId;
    }

    public void setCustomerMetaDataId(String customerMetaDataId) {
        this.customerMetaDataId = customerMetaDataId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
