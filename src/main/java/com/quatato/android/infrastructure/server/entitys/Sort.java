/*
 * One sort entry pairing a property name with a direction, both plain strings.
 */
package com.quatato.android.infrastructure.server.entitys;

public class Sort {
    private String direction;
    private String property;

    public String getProperty() {
        return property;
    }

    public String getDirection() {
        return direction;
    }
}
