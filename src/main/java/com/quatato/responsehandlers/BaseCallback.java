/*
 * Extends the network callback base with a failure hook that recovers from an HTTP 400 by
 * splitting the failed request's properties into one request per property and queueing each of
 * them. Subclasses override the success, failure and null-response hooks, and the queue item,
 * queue manager, preferences and error handler it reads are inherited from the parent callback.
 */
package com.quatato.responsehandlers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

public class BaseCallback extends ExtensibleRuntimeBaseNetworkOperationCallback {

    /**
     * Total number of single-property requests this instance has queued; it is never reset, so it
     * adds up across repeated failures.
     */
    private int repeatPropertiesRequestsCount = 0;

    public BaseCallback(
            @NonNull String uri,
            @NonNull QueueManager queueManager,
            @NonNull PreferenceManager preferences,
            @NonNull NetworkErrorHandler runtimeApiErrorHandler) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler);
    }

    @Override
    protected void successExtension(@NonNull BaseResponse response) {
    }

    @Override
    protected void failureExtension(@Nullable NetworkOperationError e) {
        // On a bad request, resend each property in its own request
        if (e != null && e.getHttpStatusCode() == 400 && baseQueueItem!= null) {
            // Each property is resent to the same URI as the failed request, so three properties
            // give three queued requests and a count of 3.
            Property[] properties = baseQueueItem.getBaseRequest().getProperties();
            // A null array queues nothing, and neither does one holding fewer than two properties.
            if (properties == null || properties.length < 2) {
                return;
            }

            for (int i = 0; i<properties.length; i++) {
                BaseRequest newRequest = new BaseRequest(baseQueueItem.getBaseRequest().getUri());
                // The false flag means this callback's hooks never touch local storage. If a
                // single-property retry gets a 400 again, its inherited hook stops at the length
                // check, so splitting never recurses.
                BaseTouchpointPropertiesCallback touchpointPropertiesCallback = new BaseTouchpointPropertiesCallback("",
                        queueManager,
                        preferenceManager,
                        runtimeApiErrorHandler,
                        null,
                        false);
                newRequest.setProperties(new Property[]{properties[i]});
                queueManager.addToQueue(new QueueManager.QueueItem(baseQueueItem.getSiteKey(),
                        newRequest, touchpointPropertiesCallback, 12));
                repeatPropertiesRequestsCount++;
            }
        }
    }

    @Override
    protected void nullResponseExtension() {
    }

    @VisibleForTesting
    protected int getRepeatPropertiesRequestsCount() {
        return repeatPropertiesRequestsCount;
    }
}
