/*
 * Immutable value holder for one release offered for preview. It holds the preview-mode type, id,
 * last-modified time, name and last editor's name, each set once in the constructor and read
 * through a getter.
 */
package com.quatato.model;

/**
 * A release offered for preview; its type is the preview mode it opens (see PreviewModeModel.Mode).
 */
public class ReleaseDataModel {
    private final int releaseType;
    private final String id;
    private final long lastModifiedDate;
    private final String name;
    private final String lastModifiedByName;

    /**
     * The Mode annotation limits callers to the preview-mode constants for lint checks only. The
     * value is stored and returned as a plain int.
     */
    public ReleaseDataModel(@PreviewModeModel.Mode int releaseType, String id, long lastModifiedDate, String name, String lastModifiedByName) {
        this.releaseType = releaseType;
        this.id = id;
        this.lastModifiedDate = lastModifiedDate;
        this.name = name;
        this.lastModifiedByName = lastModifiedByName;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public String getId() {
        return id;
    }

    /**
     * Returned exactly as passed to the constructor. Nothing here converts or checks it.
     */
    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public String getLastModifiedByName() {
        return lastModifiedByName;
    }
}
