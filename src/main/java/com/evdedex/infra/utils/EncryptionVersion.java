package com.evdedex.infra.utils;

/**
 * How a stored value is encrypted; the ordinal is what the encryptVer columns hold.
 */
public enum EncryptionVersion {
    NONE,
    VERSION_1;

    public static EncryptionVersion fromInt(int value) {
        return value >= 0 && value < values().length ? values()[value] : NONE;
    }
}
