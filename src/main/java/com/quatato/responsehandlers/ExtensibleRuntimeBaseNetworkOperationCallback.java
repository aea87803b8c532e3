/*
 * Runs the shared part of every runtime API reply, then hands off to a subclass. onSuccess and
 * onFailure are final: a null reply goes straight to nullResponseExtension, a non-null reply first
 * has any non-empty tid saved to the preferences and then reaches successExtension, and a failure
 * is logged with the request path before failureExtension. Each reply or failure therefore runs
 * exactly one of the three hooks.
 */
package com.quatato.responsehandlers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;
import com.quatato.utils.TextUtil;

/**
 * Base of the runtime API callbacks: keeps the tid the server returns, logs failures, and hands
 * the reply to the subclass's extensions.
 */
public abstract class ExtensibleRuntimeBaseNetworkOperationCallback implements NetworkOperationCallback<BaseResponse> {

    /**
     * Used here only to name the request in the failure log message.
     */
    protected final String requestInteractionPath;
    protected final QueueManager queueManager;
    protected final PreferenceManager preferenceManager;
    protected final NetworkErrorHandler runtimeApiErrorHandler;
    /**
     * Not final and null until setQueueItem is called, so subclasses can't rely on it at
     * construction time.
     */
    protected QueueManager.QueueItem baseQueueItem;

    protected ExtensibleRuntimeBaseNetworkOperationCallback(@NonNull String uri,
                                                            @NonNull QueueManager queueManager,
                                                            @NonNull PreferenceManager preferences,
                                                            @NonNull NetworkErrorHandler runtimeApiErrorHandler) {
        this.requestInteractionPath = uri;
        this.queueManager = queueManager;
        this.preferenceManager = preferences;
        this.runtimeApiErrorHandler = runtimeApiErrorHandler;
    }

    /**
     * Set by the queue when the request is sent.
     */
    public void setQueueItem(QueueManager.QueueItem queueItem) {
        this.baseQueueItem = queueItem;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // A null reply skips tid saving and goes only to nullResponseExtension, never to
        // successExtension.
        if (response == null) {
            nullResponseExtension();
            return;
        }
        // The tid is stored before successExtension runs, so the hook already sees the new tid in
        // the preferences; an empty or null tid leaves the stored one unchanged.
        if (!TextUtil.isEmpty(response.getTid()) && preferenceManager != null) {
            preferenceManager.setTid(response.getTid());
        }
        successExtension(response);
    }

    @Override
    public final void onFailure(NetworkOperationError error) {
        // Logging comes before failureExtension, so it happens whatever the subclass does with the
        // error.
        if (runtimeApiErrorHandler != null) {
            runtimeApiErrorHandler.logNetworkError("Request for " + requestInteractionPath + " failed.", error);
        }
        failureExtension(error);
    }

    protected abstract void successExtension(@NonNull BaseResponse response);

    protected abstract void failureExtension(@Nullable NetworkOperationError e);

    protected abstract void nullResponseExtension();
}
