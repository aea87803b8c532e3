/*
 * Builds a JSON POST from the constructor's fields, hands it to HttpHandler, and maps the string
 * result onto a Void callback. Each execute call builds and sends a new request. Apart from a JSON
 * error, the outer callback runs on HttpHandler's pool thread, not on the caller's thread.
 */
package com.evdedex.infra.network.http.requests;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.LPJSONObjectBody;
import com.evdedex.infra.network.http.request.HttpPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Registers the device's push token with the push service: POST {pusherUrl} with
 * {"consumerId","appId","deviceToken","platform":"ANDROID"} and the sign-in token. The callback
 * (may be null) gets the result.
 */
public class PushRequest {

    private static final String TAG = "PushRequest";

    private final String mUrl;
    private final String mConsumerId;
    private final String mAppId;
    private final String mDeviceToken;
    private final String mAuthToken;
    private final List<String> mCertificatePinningKeys;
    private ICallback<Void, Exception> mCallback;

    public PushRequest(String url, String consumerId, String appId, String deviceToken, String authToken, List<String> certificatePinningKeys) {
        mUrl = url;
        mConsumerId = consumerId;
        mAppId = appId;
        mDeviceToken = deviceToken;
        mAuthToken = authToken;
        // Passed straight to the request, where null becomes an empty list and so means no
        // pinning.
        mCertificatePinningKeys = certificatePinningKeys;
    }

    public PushRequest setCallback(ICallback<Void, Exception> callback) {
        mCallback = callback;
        return this;
    }

    public void execute() {
        HttpPostRequest request = new HttpPostRequest(mUrl);
        JSONObject body = new JSONObject();
        try {
            body.put("consumerId", mConsumerId);
            body.put("appId", mAppId);
            body.put("deviceToken", mDeviceToken);
            body.put("platform", "ANDROID");
        } catch (JSONException e) {
            if (mCallback != null) {
                mCallback.onError(e);
            }
            return;
        }
        request.setBody(new LPJSONObjectBody(body));
        // Without a token, the request goes out with no Authorization header.
        if (mAuthToken != null) {
            request.addHeader("Authorization", "jwt " + mAuthToken);
        }
        request.setCertificatePinningKeys(mCertificatePinningKeys);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String value) {
                LPMobileLog.i(TAG, "Push token registered");
                if (mCallback != null) {
                    // The response body is dropped, and success carries null because the
                    // callback's type is Void.
                    mCallback.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception exception) {
                // For example, a 401 arrives here as "HTTP 401 for <url>, body:..." and is passed
                // on unchanged.
                LPMobileLog.w(TAG, "Push registration failed: " + exception.getMessage());
                if (mCallback != null) {
                    mCallback.onError(exception);
                }
            }
        });
        HttpHandler.execute(request);
    }
}
