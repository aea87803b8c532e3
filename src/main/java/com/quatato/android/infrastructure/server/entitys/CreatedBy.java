package com.quatato.android.infrastructure.server.entitys;

/**
 * Who created or last changed a server object.
 */
public class CreatedBy {
    private String id;
    private String name;

    public CreatedBy() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
