/*
 * Fields have no setters, so they are filled only by a reflective deserializer and read through
 * getters; a missing boolean stays false and a missing string null.
 */
package com.quatato.android.infrastructure.server.entitys;

/**
 * A server-side data attribute (customer metadata) that tracking and capture points store values in.
 */
public class AttributeData {
    private String id;
    private String name;
    private String displayName;
    private String dataType;
    private String keyApiName;
    private boolean dynamic;
    private boolean enabled;

    /**
     * No-argument constructor the deserializer needs.
     */
    public AttributeData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getKeyApiName() {
        return keyApiName;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
