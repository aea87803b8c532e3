/*
 * Requests an upload token for a file upload by sending a GenerateUploadTokenRequest through the
 * shared SocketManager. The caller's callback receives the result through a wrapper that adds
 * logging on both success and error.
 */
package com.evdedex.messaging.commands;

import com.evdedex.api.request.GenerateUploadTokenRequest;
import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.SocketManager;

/**
 * the command sends a request to get the upload token for file upload
 */
public class SendGenerateUploadTokenCommand implements Command {
    private static final String TAG = "SendGenerateUploadTokenCommand";

    /**
     * A static accessor so the anonymous callback in execute can log under this class's tag.
     */
    static String getTag() {
        return TAG;
    }

    private static final String TYPE_VALUE = "SecureForm";
    private String mType;
    private String mInvitationId;
    private String mSocketUrl;
    private String mDialogId;
    private String mFormId;
    private ICallback mCallback;

    /**
     * The callback is called without a null check in execute, so it must not be null.
     */
    public SendGenerateUploadTokenCommand(String socketUrl, String formId, String dialogId,
                                          String invitationId, ICallback callback) {
        mSocketUrl = socketUrl;
        mDialogId = dialogId;
        mFormId = formId;
        mInvitationId = invitationId;
        mCallback = callback;
    }

    @Override
    public void execute() {
        GenerateUploadTokenRequest request = new GenerateUploadTokenRequest(mSocketUrl, mDialogId,
                mFormId, mInvitationId);
        // The response callback is attached before the request is handed to the socket.
        request.setResponseCallBack(new ICallback() {
            @Override
            public void onSuccess(Object object) {
                // The result is passed to the caller before it is logged.
                mCallback.onSuccess(object);
                LPMobileLog.d(SendGenerateUploadTokenCommand.getTag(), "onSuccess with value: " + object);
            }

            @Override
            public void onError(Throwable e) {
                LPMobileLog.w(SendGenerateUploadTokenCommand.getTag(), "an error in parsing");
                mCallback.onError(e);
            }
        });
        SocketManager.getInstance().send(request);
    }
}
