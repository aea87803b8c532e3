package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.Trackers;

/**
 * Reply of the runtime API to an interaction: the tid, the capture and tracking points of the
 * interaction and its optimizations (each a Base64 JSON of OptimizationActions).
 */
public class BaseResponse {
    private String tid;
    private String interactionPath;
    private Captures[] captures;
    private Trackers[] trackers;
    private String[] optimizations;

    public String getTid() {
        return tid;
    }

    public String getInteractionPath() {
        return interactionPath;
    }

    public void setInteractionPath(String interactionPath) {
        this.interactionPath = interactionPath;
    }

    public Captures[] getCaptures() {
        return captures;
    }

    public Trackers[] getTrackers() {
        return trackers;
    }

    public String[] getOptimizations() {
        return optimizations;
    }
}
