package com.evdedex.api.response.model;

import org.json.JSONArray;

/**
 * Metadata sent along with a message (structured-content click metadata).
 */
public class DeliveryStatusUpdateInfo {

    private final JSONArray mMetadata;

    public DeliveryStatusUpdateInfo(JSONArray metadata) {
        mMetadata = metadata;
    }

    public JSONArray getMetadata() {
        return mMetadata;
    }
}
