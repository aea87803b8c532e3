package com.quatato.utils;

/**
 * An error reported to a caller's callback: a code and a message.
 */
public class QuatatoError {
    private final int code;
    private final String message;

    public QuatatoError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "QuatatoError{code=" + code + ", message='" + message + "'}";
    }
}
