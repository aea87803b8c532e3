/*
 * Pairs each kind with the MIME type sent as the PUT's Content-Type and the extension used for
 * "fileType" and saved file names.
 */
package com.evdedex.messaging.background.filesharing;

/**
 * Kinds of shared files; the ordinal travels in service intents.
 */
public enum FileSharingType {
    IMAGE("image/jpeg", "jpg"),
    VOICE("audio/mp4", "m4a");

    private final String mContentType;
    private final String mExtension;

    FileSharingType(String contentType, String extension) {
        mContentType = contentType;
        mExtension = extension;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getExtension() {
        return mExtension;
    }
}
