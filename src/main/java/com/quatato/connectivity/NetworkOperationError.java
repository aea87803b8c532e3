/*
 * Describes a failed network call as one of two kinds. An HTTP error carries a status code, a
 * message and a raw body. An internal failure carries the throwable and its message. The fields
 * are protected, so subclasses can fill them directly.
 */
package com.quatato.connectivity;

/**
 * A failed network operation: an HTTP error with its body, or an internal failure.
 */
public class NetworkOperationError {

    public enum Kind {
        HTTP,
        INTERNAL
    }

    public static class Body {
        private String mimeType;
        private String rawBody;

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getRawBody() {
            return rawBody;
        }

        public void setRawBody(String rawBody) {
            this.rawBody = rawBody;
        }
    }

    protected Kind kind;
    protected int httpStatusCode;
    protected String message;
    protected Throwable ex;
    protected Body body;

    /**
     * Leaves every field at its default (kind null, status 0), for subclasses to set.
     */
    public NetworkOperationError() {
    }

    /**
     * Only the raw body is filled; the body's MIME type stays null.
     */
    public NetworkOperationError(int httpStatusCode, String message, String rawBody) {
        this.kind = Kind.HTTP;
        this.httpStatusCode = httpStatusCode;
        this.message = message;
        this.body = new Body();
        this.body.setRawBody(rawBody);
    }

    /**
     * The status code stays 0 and the body null; the message is the throwable's own, which may be
     * null.
     */
    public NetworkOperationError(Throwable t) {
        this.kind = Kind.INTERNAL;
        this.message = t.getMessage();
        this.ex = t;
    }

    public Kind getKind() {
        return kind;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return ex;
    }

    public Body getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Leaves out the body and the exception.
        return "NetworkOperationError{kind=" + kind + ", httpStatusCode=" + httpStatusCode + ", message='" + message + "'}";
    }
}
