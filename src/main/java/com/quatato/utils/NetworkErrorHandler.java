/*
 * Turns a NetworkOperationError into one integer error type and routes it.
 * handleNetworkErrorAuthorized computes the type, passes it to errorProcessing and then hands the
 * type and the message to the callback; handleInteractionRegionError takes the same path. The base
 * errorProcessing only logs, so anything shown to the user comes from an override.
 */
package com.quatato.utils;

import android.app.Activity;

import com.quatato.NetworkOperationUICallback;
import com.quatato.connectivity.NetworkOperationError;

/**
 * Logs network errors and maps them to the error types of {@link MessagesManagerImpl}; the
 * design-time subclass also shows them.
 */
public class NetworkErrorHandler {

    /**
     * The error type for a failed operation: 19 no connection, 5 bad request, 3 session expired,
     * 6 forbidden, 8 conflict, 18 timeout, 16 service unavailable, 9 server error, 17 otherwise.
     */
    public static int getErrorType(NetworkOperationError error) {
        if (error == null) {
            return 17;
        }
        // An INTERNAL error has no HTTP status. A SocketTimeoutException maps to 18 and every
        // other internal failure to 19.
        if (error.getKind() == NetworkOperationError.Kind.INTERNAL) {
            return error.getException() instanceof java.net.SocketTimeoutException ? 18 : 19;
        }
        // A 408 reply and a client-side timeout both end as 18.
        switch (error.getHttpStatusCode()) {
            case 400:
                return 5;
            case 401:
                return 3;
            case 403:
                return 6;
            case 408:
                return 18;
            case 409:
                return 8;
            case 503:
                return 16;
            default:
                // Unlisted 5xx codes such as 500 or 504 give 9 (503 is caught above); other codes,
                // such as 404, give 17.
                return error.getHttpStatusCode() >= 500 ? 9 : 17;
        }
    }

    public void logNetworkError(String errorMessage) {
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, errorMessage);
    }

    public void logNetworkError(String errorMessage, NetworkOperationError error) {
        // The error's toString is appended after a space only when the error is non-null.
        QuatatoLogger.log(QuatatoLogger.WEB_SERVICE_LEVEL, errorMessage + (error != null ? " " + error : ""));
    }

    public void errorProcessing(Activity context,
                                int requestType,
                                NetworkOperationError error,
                                OneAlertDialog.OnDialogButtonClickListener buttonClickListener) {
        QuatatoLogger.errorLog("Network error of type " + requestType + (error != null ? ": " + error : ""));
    }

    public void handleNetworkErrorAuthorized(Activity context, NetworkOperationError error, NetworkOperationUICallback callback) {
        int type = getErrorType(error);
        // Runs before the callback with no button listener; a null error reaches here as type 17.
        errorProcessing(context, type, error, null);
        if (callback != null) {
            // A null error sends "" as the message.
            callback.onFailure(type, error != null ? error.getMessage() : "");
        }
    }

    public void handleInteractionRegionError(Activity context, NetworkOperationError error, NetworkOperationUICallback callback) {
        handleNetworkErrorAuthorized(context, error, callback);
    }
}
