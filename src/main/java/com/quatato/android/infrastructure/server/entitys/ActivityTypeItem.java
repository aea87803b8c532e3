package com.quatato.android.infrastructure.server.entitys;

/**
 * A type of activity a tracking point records.
 */
public class ActivityTypeItem {
    private String id;
    private String name;

    public ActivityTypeItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
