package com.quatato.android.infrastructure.server.entitys;

/**
 * A name and value sent with an interaction or the base touchpoint.
 */
public class Property {
    private String name;
    private String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "name:" + name + ", value:" + value;
    }
}
