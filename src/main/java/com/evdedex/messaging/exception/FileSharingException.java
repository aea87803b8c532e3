/*
 * A checked exception that carries only a message.
 */
package com.evdedex.messaging.exception;

public class FileSharingException extends Exception {
    public FileSharingException(String message) {
        super(message);
    }
}
