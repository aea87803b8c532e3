package com.quatato.responsehandlers;

import androidx.annotation.NonNull;

import com.quatato.OneActivityInteractions;
import com.quatato.OptimizationsHandler;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.interfaces.InteractionCallback;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * Hands a successful interaction response to a supplied InteractionCallback instead of the usual
 * handling. When no callback is present, it falls back to the parent's caching and optimization
 * processing. The touchpoint path check runs only on that fallback route.
 */
public class SendTriggeredInteractionCallback extends SendInteractionCallback {

    private InteractionCallback triggeredInteractionCallback;

    public SendTriggeredInteractionCallback(@NonNull String uri,
                                            @NonNull QueueManager queueManager,
                                            @NonNull PreferenceManager preferences,
                                            @NonNull NetworkErrorHandler runtimeApiErrorHandler,
                                            @NonNull OptimizationsHandler optimizationsHandler,
                                            @NonNull OneActivityInteractions activityInteractions,
                                            @NonNull String touchpointUri,
                                            @NonNull InteractionCallback triggeredInteractionCallback) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler, optimizationsHandler, activityInteractions, touchpointUri);
        this.triggeredInteractionCallback = triggeredInteractionCallback;
    }

    @Override
    protected void successExtension(@NonNull BaseResponse response) {
        // Despite the NonNull annotation, a null callback is tolerated here and falls back to the
        // parent behaviour.
        if (triggeredInteractionCallback != null) {
            response.setInteractionPath(requestInteractionPath);
            // On this route the response is never cached and no optimizations are processed,
            // whatever its path.
            triggeredInteractionCallback.onReceive(requestInteractionPath, response);
        } else
            super.successExtension(response);
    }
}
