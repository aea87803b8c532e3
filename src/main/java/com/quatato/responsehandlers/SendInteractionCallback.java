package com.quatato.responsehandlers;

import androidx.annotation.NonNull;

import com.quatato.OneActivityInteractions;
import com.quatato.OptimizationsHandler;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.InteractionPathUtils;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * On success, applies the response of a sent interaction only when the request's path counts as an
 * interaction path for the given touchpoint URI. It caches the response in the queue manager,
 * passes it to the optimizations handler and caches it per activity. Failures go through the
 * inherited 400 split.
 */
public class SendInteractionCallback extends BaseCallback {

    private final OptimizationsHandler optimizationsHandler;
    private final OneActivityInteractions activityInteractions;
    private final String touchpointUri;

    public SendInteractionCallback(@NonNull String uri,
                                   @NonNull QueueManager queueManager,
                                   @NonNull PreferenceManager preferences,
                                   @NonNull NetworkErrorHandler runtimeApiErrorHandler,
                                   @NonNull OptimizationsHandler optimizationsHandler,
                                   @NonNull OneActivityInteractions activityInteractions,
                                   @NonNull String touchpointUri) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler);
        this.optimizationsHandler = optimizationsHandler;
        this.activityInteractions = activityInteractions;
        this.touchpointUri = touchpointUri;
    }

    @Override
    protected void successExtension(@NonNull BaseResponse response) {
        // Responses for other paths are dropped here, with no caching and no optimizations.
        if (InteractionPathUtils.isPathAnInteractionPath(requestInteractionPath, touchpointUri)) {
            queueManager.saveToCache(response, 8);
            // The path is passed so the optimizations can be matched to the interaction that
            // produced this response.
            optimizationsHandler.processOptimizations(requestInteractionPath, response, true);
            activityInteractions.cacheTrackInteractionResponse(requestInteractionPath, response);
        }
    }
}
