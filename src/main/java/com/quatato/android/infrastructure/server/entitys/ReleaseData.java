package com.quatato.android.infrastructure.server.entitys;

/**
 * A release of a workspace that can be previewed.
 */
public class ReleaseData {
    private String id;
    private String name;
    private long lastModifiedDate;
    private CreatedBy lastModifiedBy;
    private boolean live;
    private boolean launchpad;

    public String getId() {
        return id;
    }

    /**
     * The numeric id, or null when the id is not a number.
     */
    public Long getDecodedId() {
        try {
            return id == null ? null : Long.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public CreatedBy getLastModifiedBy() {
        return lastModifiedBy;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isLaunchpad() {
        return launchpad;
    }
}
