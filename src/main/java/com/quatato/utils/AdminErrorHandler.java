/*
 * Extends the base network error handling so that, after the parent's logging and processing, each
 * error is also shown in a dialog. Logged errors are sent to the activity currently on screen,
 * with request type 0 and no button listener.
 */
package com.quatato.utils;

import android.app.Activity;

import com.quatato.One;
import com.quatato.OneInternalProvider;
import com.quatato.connectivity.NetworkOperationError;

public class AdminErrorHandler extends NetworkErrorHandler{

    @Override
    public void logNetworkError(String errorMessage, NetworkOperationError error) {
        super.logNetworkError(errorMessage, error);

        // The activity is looked up at call time, so the dialog belongs to whatever screen is
        // visible when the error is logged.
        Activity onScreenActivity = One.getInstance(OneInternalProvider.provideApplicationContext()).getOnScreenActivity();
        errorProcessing(onScreenActivity,0,error,null);
    }

    @Override
    public void errorProcessing(Activity context,
                                   int requestType,
                                   NetworkOperationError error,
                                   OneAlertDialog.OnDialogButtonClickListener buttonClickListener) {
        super.errorProcessing(context, requestType, error, buttonClickListener);

        // Runs after the parent's processing, so the base handling finishes before the dialog is
        // requested.
        ErrorAlertDialogManager.getInstance().showErrorDialog(context,requestType,error,buttonClickListener);
    }
}
