package com.quatato.android.infrastructure.server.entitys;

/**
 * A tracking point of an interaction region, as the design-time server returns it.
 */
public class TrackingPointData {
    // Empty, not null: a point removed from the cached context is left as a blank entry that the
    // highlight code still compares by id and type.
    private String id = "";
    private String name;
    private String path;
    private String trackingPointType = "";

    public TrackingPointData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getTrackingPointType() {
        return trackingPointType;
    }
}
