package com.quatato.android.infrastructure.server.requests;

/**
 * Adds a tracking point that fires on a click of the element at the path.
 */
public class AddOnClickTrackingPointRequest extends AddTrackingPointRequest {
    public AddOnClickTrackingPointRequest(String path) {
        trackingPointType = "ON_CLICK";
        this.path = path;
    }
}
