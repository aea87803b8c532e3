/*
 * Holds one workspace record as an immutable value: the constructor sets all six fields, and the
 * class offers only getters, with no setters or other code that changes them afterward.
 */
package com.quatato.android.infrastructure.server.entitys;

public class WorkspaceData {

    private String createdDate;
    private String siteKey;
    /**
     * Kept as a double, so fractional values pass through unchanged; no range is checked here.
     */
    private double controlGroup;
    private String name;
    private String id;
    private CreatedBy createdBy;


    public WorkspaceData(String createdDate, String siteKey, double controlGroup, String name, String id, CreatedBy createdBy) {
        this.createdDate = createdDate;
        this.siteKey = siteKey;
        this.controlGroup = controlGroup;
        this.name = name;
        this.id = id;
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public double getControlGroup() {
        return controlGroup;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }
}
