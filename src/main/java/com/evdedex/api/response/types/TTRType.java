package com.evdedex.api.response.types;

/**
 * Time-to-response class of a conversation; URGENT is what "mark as urgent" sends.
 */
public enum TTRType {
    URGENT,
    NORMAL,
    PRIORITIZED,
    CUSTOM;

    public static TTRType parse(String name) {
        for (TTRType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return NORMAL;
    }
}
