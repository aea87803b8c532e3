package com.quatato.utils;

import android.app.Activity;

import com.quatato.OneInternalProvider;
import com.quatato.connectivity.NetworkOperationError;

/**
 * This class can show error dialogs on the screen. If the Activity is not available, it can save this dialog for showing
 * it on the next Activity on its resume, on checkIsNeedToShowErrorDialog() method.
 */
public class ErrorAlertDialogManager {

    /**
     * Created lazily by getInstance(). All callers share this one manager and its single pending
     * error.
     */
    private static ErrorAlertDialogManager instance;
    private ErrorAlertDialog errorDialog;
    private MessagesManagerImpl messagesManager = new MessagesManagerImpl();

    /**
     * Get singleton instance of ErrorAlertDialogManager.
     * @return ErrorAlertDialogManager instance.
     */
    public static ErrorAlertDialogManager getInstance() {
        if (instance == null) {
            instance = new ErrorAlertDialogManager();
        }
        return instance;
    }

    private ErrorAlertDialogManager() {
    }

    /**
     * With no activity, the error is stored and null is returned. Otherwise the dialog is built
     * now but shown later on the UI thread, so the returned dialog may not be visible yet.
     */
    OneAlertDialog showErrorDialog(final Activity activity, final int errorType, final NetworkOperationError e, final OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
        if (activity == null) {
            this.saveErrorDialog(errorType, e, onOkClickListener);
            return null;
        }

        final OneAlertDialog oneAlertDialog = new OneAlertDialog(messagesManager.getTitle(activity, errorType)
                , messagesManager.getMessage(activity, errorType)
                , activity.getString(android.R.string.ok),
                "");
        
        // error types 3, 20 and 6 open the login screen, error type 7 stops the highlight
        oneAlertDialog.setOnPositiveClickListener(new OneAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick() {
                // The built-in action for the error type runs before the caller's listener. The
                // provider is null-checked, so without one only the listener runs.
                if ((errorType == 3
                        || errorType == 20
                        || errorType == 6)
                        && OneInternalProvider.provideOnePokerChip() != null) {
                    OneInternalProvider.provideOnePokerChip().openLoginScreen();
                } else if (errorType == 7 && OneInternalProvider.provideOnePokerChip() != null) {
                    OneInternalProvider.provideOnePokerChip().stopHighlight();
                }
                
                if (onOkClickListener != null) {
                    onOkClickListener.onDialogButtonClick();
                }
            }
        });

        // Posting to the UI thread lets this method be called from background threads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                oneAlertDialog.show(activity);
            }
        });
        return oneAlertDialog;
    }

    /**
     *  Check is need to show error dialog (if it was blocked for some reason) and if it need to be shown - show it.
     */
    public void checkIsNeedToShowErrorDialog(Activity activity) {
        // Both a pending error and an activity are required. Because the activity is non-null,
        // showErrorDialog does not save again, so taking and clearing it under the lock shows
        // each saved error exactly once.
        ErrorAlertDialog pending = null;
        synchronized (this) {
            if (errorDialog != null && activity != null) {
                pending = errorDialog;
                errorDialog = null;
            }
        }
        if (pending != null) {
            showErrorDialog(activity, pending.getErrorType(), pending.getNetworkOperationError(), pending.getOnOkClickListener());
        }
    }

    /**
     * Save error dialog object for showing it later - on checkIsNeedToShowErrorDialog() call.
     */
    public synchronized void saveErrorDialog(int errorType, NetworkOperationError networkOperationError, OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
        // Only the latest error is kept; an earlier one not yet shown is replaced.
        errorDialog = new ErrorAlertDialog(errorType, networkOperationError, onOkClickListener);
    }

    static class ErrorAlertDialog {
        private int errorType;
        private NetworkOperationError networkOperationError;
        private OneAlertDialog.OnDialogButtonClickListener onOkClickListener;

        ErrorAlertDialog(int errorType, NetworkOperationError networkOperationError, OneAlertDialog.OnDialogButtonClickListener onOkClickListener) {
            this.errorType = errorType;
            this.networkOperationError = networkOperationError;
            this.onOkClickListener = onOkClickListener;
        }

        int getErrorType() {
            return errorType;
        }

        NetworkOperationError getNetworkOperationError() {
            return networkOperationError;
        }

        OneAlertDialog.OnDialogButtonClickListener getOnOkClickListener() {
            return onOkClickListener;
        }
    }
}
