package com.evdedex.messaging.model;

/**
 * A file attached to a message (files table): preview (thumbnail path or data), type extension,
 * local path, remote (swift) path and the message row it belongs to.
 */
public class FileMessage {

    private long mFileRowId = -1;
    private final String mPreview;
    private final String mFileType;
    private final String mLocalUrl;
    private final String mSwiftPath;
    private final long mRelatedMessageRowId;

    public FileMessage(String preview, String fileType, String localUrl, String swiftPath, long relatedMessageRowId) {
        mPreview = preview;
        mFileType = fileType;
        mLocalUrl = localUrl;
        mSwiftPath = swiftPath;
        mRelatedMessageRowId = relatedMessageRowId;
    }

    public long getFileRowId() {
        return mFileRowId;
    }

    public void setFileRowId(long fileRowId) {
        mFileRowId = fileRowId;
    }

    public String getPreview() {
        return mPreview;
    }

    public String getFileType() {
        return mFileType;
    }

    public String getLocalUrl() {
        return mLocalUrl;
    }

    public String getSwiftPath() {
        return mSwiftPath;
    }

    public long getRelatedMessageRowId() {
        return mRelatedMessageRowId;
    }
}
