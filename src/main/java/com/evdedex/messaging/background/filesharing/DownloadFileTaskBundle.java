/*
 * Collects a download's parameters through chained add* setters, each returning the same bundle.
 * build checks the required fields and attaches the task id and context. DownloadFileTask reads
 * the fields directly: relativePath and swiftDomain form the storage URL, fileRowId names the
 * saved file and its files-table row, and restParams serves the REST route.
 */
package com.evdedex.messaging.background.filesharing;

import android.content.Context;

import com.evdedex.messaging.exception.FileSharingException;
import com.evdedex.messaging.network.http.RestRequestParams;

/**
 * What a download needs: the file's relative path in the file storage and its rows.
 */
public class DownloadFileTaskBundle {

    public String relativePath;
    public String brandId;
    /**
     * -1 means unset. build rejects a fileRowId of -1 but accepts messageRowId left at -1.
     */
    public long messageRowId = -1;
    public long fileRowId = -1;
    public String targetId;
    public String swiftDomain;
    public RestRequestParams restParams;
    public String conversationId;
    public long taskId;
    public Context context;

    public DownloadFileTaskBundle addRelativePath(String relativePath) {
        this.relativePath = relativePath;
        return this;
    }

    public DownloadFileTaskBundle addBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public DownloadFileTaskBundle addMessageRowId(long messageRowId) {
        this.messageRowId = messageRowId;
        return this;
    }

    public DownloadFileTaskBundle addFileRowId(long fileRowId) {
        this.fileRowId = fileRowId;
        return this;
    }

    public DownloadFileTaskBundle addTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    public DownloadFileTaskBundle addSwiftDomain(String swiftDomain) {
        this.swiftDomain = swiftDomain;
        return this;
    }

    public DownloadFileTaskBundle addRestDomain(RestRequestParams restParams) {
        this.restParams = restParams;
        return this;
    }

    public DownloadFileTaskBundle addConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public DownloadFileTaskBundle build(long taskId, Context context) throws FileSharingException {
        // For example, a bundle with a path and brand but no file row throws FileSharingException.
        // build returns this same object, so later add* calls still change it.
        if (relativePath == null || brandId == null || fileRowId == -1) {
            throw new FileSharingException("Missing relative path, brand or file row");
        }
        this.taskId = taskId;
        this.context = context;
        return this;
    }
}
