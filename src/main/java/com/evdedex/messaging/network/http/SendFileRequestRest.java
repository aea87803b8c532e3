/*
 * Sends a SendMessageRequest's payload as an HTTP POST instead of over the socket, reusing the
 * brand, domain, token and pins held in RestRequestParams. Success is only logged. Failure is
 * routed back into the wrapped request, so it follows the same path as a failed socket send.
 */
package com.evdedex.messaging.network.http;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.LPJSONObjectBody;
import com.evdedex.infra.network.http.request.HttpPostRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a message through the messaging service's REST API when there is no socket:
 * POST {base}/api/account/{brandId}/messaging/consumer/conversation/send with the same JSON the
 * socket would carry.
 */
public class SendFileRequestRest {

    private static final String TAG = "SendFileRequestRest";
    private static final String PATH = "%s/api/account/%s/messaging/consumer/conversation/send";

    private final RestRequestParams mParams;
    private final SendMessageRequest mRequest;

    public SendFileRequestRest(RestRequestParams params, SendMessageRequest request) {
        mParams = params;
        mRequest = request;
    }

    public void execute() {
        HttpPostRequest request = new HttpPostRequest(String.format(PATH, mParams.baseUrl(), mParams.brandId));
        try {
            // getData is the same JSON string the socket would send, request id included, so it is
            // re-parsed into a JSONObject body.
            request.setBody(new LPJSONObjectBody(new JSONObject(mRequest.getData())));
        } catch (JSONException e) {
            LPMobileLog.e(TAG, e);
            // If that string cannot be parsed, the error is logged and nothing is sent.
            return;
        }
        if (mParams.token != null) {
            request.addHeader("Authorization", "jwt " + mParams.token);
        }
        request.setCertificatePinningKeys(mParams.certificatePinningKeys);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String value) {
                LPMobileLog.d(TAG, "File message published via REST: " + mRequest.getEventId());
            }

            @Override
            public void onError(Exception exception) {
                LPMobileLog.w(TAG, "Publishing via REST failed: " + exception.getMessage());
                // For a SendMessageRequest this lands in its onError, which drops the timeout
                // entry and marks the message ERROR.
                mRequest.onSendFailed(exception);
            }
        });
        HttpHandler.execute(request);
    }
}
