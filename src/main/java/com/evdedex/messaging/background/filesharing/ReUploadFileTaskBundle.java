package com.evdedex.messaging.background.filesharing;

/**
 * An upload of a message that failed: the stored file row, the message's event id and time.
 */
@SuppressWarnings("unchecked")
public class ReUploadFileTaskBundle<T extends ReUploadFileTaskBundle> extends UploadFileTaskBundle<T> {

    public long fileRowId = -1;
    public String eventId;
    public long originalMessageTime;

    public T addFileRowId(long fileRowId) {
        this.fileRowId = fileRowId;
        return (T) this;
    }

    public T addEventID(String eventId) {
        this.eventId = eventId;
        return (T) this;
    }

    public T addOriginalMessageTime(long originalMessageTime) {
        this.originalMessageTime = originalMessageTime;
        return (T) this;
    }
}
