/*
 * Keeps one progress dialog on screen while any wrapped network operation is outstanding. Each
 * ProgressDialogHandler adds to a shared counter when it is built and subtracts on a completion
 * callback before forwarding it. The dialog is shown when the count leaves 0 and dismissed when it
 * returns to 0. onActivityResumed must be called on each resume so the manager knows where to show
 * the dialog; if an operation is running when another activity resumes, it re-creates the dialog
 * on that activity.
 */
package com.quatato.adminscreens;

import android.app.Activity;

import com.quatato.NetworkOperationUICallback;
import com.quatato.utils.OneAlertDialog;

import java.lang.ref.WeakReference;

/**
 * Shows a progress dialog while design-time operations run, moving it to the activity resumed
 * meanwhile.
 */
public class ProgressAlertManager {

    /**
     * Lazily created in getInstance, which is synchronized.
     */
    private static ProgressAlertManager instance;

    /**
     * Weak, so the manager does not keep a closed activity alive. It starts empty, so a dialog
     * requested before any resume is not shown.
     */
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private OneAlertDialog progressDialog;
    /**
     * The number of handlers created but not yet finished. Example: two handlers give 2 and the
     * dialog is shown once; the first completion gives 1 and the dialog stays; the second gives 0
     * and the dialog is dismissed.
     */
    private int running = 0;

    public static synchronized ProgressAlertManager getInstance() {
        if (instance == null) {
            instance = new ProgressAlertManager();
        }
        return instance;
    }

    private ProgressAlertManager() {
    }

    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        // Acts only while operations are outstanding and the current dialog belongs to another
        // activity. Dismissing first avoids leaving two dialogs up.
        if (running > 0 && progressDialog != null && progressDialog.getOwnerActivity() != activity) {
            progressDialog.dismiss();
            showDialog();
        }
    }

    private void showDialog() {
        Activity activity = resumedActivity.get();
        // With no resumed activity, or one that is finishing, no dialog is created and
        // progressDialog keeps its old value.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new OneAlertDialog();
        progressDialog.setProgressDialog(true);
        progressDialog.show(activity);
    }

    private void started() {
        // Post-increment, so only the step from 0 to 1 shows the dialog.
        if (running++ == 0) {
            showDialog();
        }
    }

    private void finished() {
        // The running > 0 test keeps the counter from dropping below 0 when finished is called
        // more often than started.
        if (running > 0 && --running == 0 && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public <T> ProgressDialogHandler<T> wrapInToProgressIndicator(NetworkOperationUICallback<T> callback) {
        return new ProgressDialogHandler<>(callback);
    }

    /**
     * A callback that shows the progress dialog until its operation ends.
     */
    public class ProgressDialogHandler<T> implements NetworkOperationUICallback<T> {
        private final NetworkOperationUICallback<T> callback;

        ProgressDialogHandler(NetworkOperationUICallback<T> callback) {
            this.callback = callback;
            // Counting starts at construction. Every handler needs a completion callback, or the
            // count never returns to 0 and the dialog stays up.
            started();
        }

        @Override
        public void onSuccess() {
            // finished runs before the wrapped callback, so when this was the last operation the
            // dialog is already gone when the callback runs.
            finished();
            callback.onSuccess();
        }

        @Override
        public void onSuccess(T result) {
            finished();
            callback.onSuccess(result);
        }

        @Override
        public void onFailure(int code, String message) {
            finished();
            callback.onFailure(code, message);
        }
    }
}
