/*
 * Turns cached interaction context responses into admin models for existing capture and tracking
 * points. Each method creates a model, sets its interaction id and enabled flag, and fetches the
 * cached response for the given cache key. It then scans that response's point list for the first
 * entry whose id equals the requested id and copies name, path and type from it. When the cache
 * has no response, the response has no data, or nothing matches, the model is still returned with
 * only the first fields filled.
 */
package com.quatato.adminscreens;

import com.quatato.InteractionsDesignTimeWebCache;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/**
 * Builds the admin models of existing points from the cached interaction contexts.
 */
public final class ModelFactory {

    /**
     * The private constructor leaves only the static factory methods.
     */
    private ModelFactory() {
    }

    /**
     * @param id            the cache key of the interaction context
     * @param eventName     the id of the capture point
     * @param interactionId the interaction the point belongs to
     */
    public static CapturePointModel createCapturePointModelFromCache(InteractionsDesignTimeWebCache cache, String id,
                                                                     String eventName, String interactionId) {
        CapturePointModel model = new CapturePointModel();
        model.setInteractionId(interactionId);
        // Set before the lookup, so the model carries the requested id even if no cached capture
        // matches.
        model.setId(eventName);
        model.setEnabled(true);
        InteractionRegionResponse response = cache.getCachedContextResponseForInteraction(id);
        if (response != null && response.getData() != null) {
            for (Captures capture : response.getData().getCapturePoints()) {
                // Null entries are skipped and a null eventName matches nothing. The first match
                // wins and break ends the scan, so later entries with the same id are ignored.
                if (capture != null && eventName != null && eventName.equals(capture.getId())) {
                    model.setName(capture.getName());
                    model.setPath(capture.getPath());
                    model.setCaptureType(capture.getCaptureType());
                    break;
                }
            }
        }
        return model;
    }

    /**
     * Same lookup as createCapturePointModelFromCache, but over the tracking points and keyed by
     * eventType. Here the id is set only from a matching point, so with no match the model's id
     * stays null.
     */
    public static TrackingPointModel createTrackingPointModelFromCache(InteractionsDesignTimeWebCache cache, String id,
                                                                       String eventType, String interactionId) {
        TrackingPointModel model = new TrackingPointModel();
        model.setInteractionId(interactionId);
        model.setEnabled(true);
        InteractionRegionResponse response = cache.getCachedContextResponseForInteraction(id);
        if (response != null && response.getData() != null) {
            for (TrackingPointData point : response.getData().getTrackingPoints()) {
                if (point != null && eventType != null && eventType.equals(point.getId())) {
                    // The matched point's id equals eventType by the check above.
                    model.setId(point.getId());
                    model.setName(point.getName());
                    model.setPath(point.getPath());
                    model.setTrackingPointType(point.getTrackingPointType());
                    break;
                }
            }
        }
        return model;
    }
}
