package com.evdedex.api.exception;

/**
 * A server message that can't be used (missing or malformed fields).
 */
public class BadMessageException extends Exception {
    public BadMessageException(String message) {
        super(message);
    }
}
