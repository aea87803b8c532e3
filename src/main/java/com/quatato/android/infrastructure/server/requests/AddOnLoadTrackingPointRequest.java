package com.quatato.android.infrastructure.server.requests;

/**
 * Adds a tracking point that fires when the interaction loads.
 */
public class AddOnLoadTrackingPointRequest extends AddTrackingPointRequest {
    public AddOnLoadTrackingPointRequest() {
        trackingPointType = "ON_LOAD";
    }
}
