package com.quatato;

/**
 * The modes the SDK runs in: USER_MODE tracks and sends interactions, ADMIN_MODE shows the design-time tools.
 */
public enum OneModes {
    ADMIN_MODE,
    USER_MODE
}
