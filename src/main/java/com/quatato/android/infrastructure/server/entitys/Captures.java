package com.quatato.android.infrastructure.server.entitys;

/**
 * A capture point of an interaction: the element path whose value is captured under the id.
 */
public class Captures {
    private String id = ""; // empty in the blank entry of a removed point, which is still compared by id
    private String name;
    private String path;
    private String captureType;

    public Captures() {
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

    public String getCaptureType() {
        return captureType;
    }
}
