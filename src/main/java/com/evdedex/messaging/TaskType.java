package com.evdedex.messaging;

/**
 * The part of the connection flow that failed (reported through EvdeDexCallback.onError).
 */
public enum TaskType {
    CSDS,
    IDP,
    VERSION,
    OPEN_SOCKET,
    CONNECTION,
    USER_EXPIRED,
    INVALID_CERTIFICATE,
    UNKNOWN
}
