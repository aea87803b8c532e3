package com.quatato.responsehandlers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.GetCallback;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;
import com.quatato.utils.QuatatoError;

/**
 * Forwards the outcome of an interaction request to a caller-supplied GetCallback. Each of the
 * three outcomes calls it exactly once, with either a response or an error.
 */
public class SendInteractionUserCallback extends BaseCallback {

    GetCallback<BaseResponse> userCallback;

    public SendInteractionUserCallback(@NonNull GetCallback<BaseResponse> callback,
                                       @NonNull String uri,
                                       @NonNull QueueManager queueManager,
                                       @NonNull PreferenceManager preferences,
                                       @NonNull NetworkErrorHandler runtimeApiErrorHandler) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler);
        userCallback = callback;
    }

    @Override
    protected void successExtension(@NonNull BaseResponse response) {
        // Stamps the response with the path it was requested for, so the caller can tell which
        // interaction it answers.
        response.setInteractionPath(requestInteractionPath);
        userCallback.done(response, null);
    }

    @Override
    protected void nullResponseExtension() {
        // An empty response is reported as an error with code 2 rather than as a success carrying
        // null.
        userCallback.done(null, new QuatatoError(2, "Request TrackInteraction is empty."));
    }

    @Override
    protected void failureExtension(@Nullable NetworkOperationError e) {
        // This hook does not call super, so a 400 is never split into retries. A null error is
        // reported with code -1.
        userCallback.done(null, new QuatatoError(
                ((e != null) ? e.getHttpStatusCode() : -1),
                ((e != null) ? e.getMessage() : " null error object")
        ));
    }
}
