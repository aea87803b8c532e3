package com.evdedex.messaging.network.socket.requests;

import com.evdedex.messaging.Messaging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a file message: the event's content type is "hosted/file" and its message holds the
 * caption, the file's relative path (in the file storage), its type and a preview data URI.
 */
public class SendFileRequest extends SendMessageRequest {

    public static final String HOSTED_FILE = "hosted/file";

    private String mCaption;
    private String mRelativePath;
    private String mFileType;
    private String mPreview;

    public SendFileRequest(Messaging controller, String brandId, String targetId, String conversationId, String dialogId, String eventId) {
        super(controller, brandId, targetId, conversationId, dialogId, eventId);
    }

    public void setFileContent(String caption, String relativePath, String fileType, String preview) {
        mCaption = caption;
        mRelativePath = relativePath;
        mFileType = fileType;
        mPreview = preview;
    }

    @Override
    protected JSONObject buildEvent() throws JSONException {
        JSONObject file = new JSONObject();
        file.put("caption", mCaption);
        file.put("relativePath", mRelativePath);
        file.put("fileType", mFileType);
        file.put("preview", mPreview);
        JSONObject event = new JSONObject();
        event.put("type", "ContentEvent");
        event.put("contentType", HOSTED_FILE);
        event.put("message", file);
        return event;
    }
}
