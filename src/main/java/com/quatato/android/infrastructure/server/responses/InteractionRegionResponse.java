/*
 * Reads the design-time context of an interaction inside the usual status, success and message
 * envelope. Data's three arrays start empty, so when the reply omits a key a deserializer that
 * runs the default constructor leaves them empty and callers can iterate without null checks.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

/**
 * The design-time context of an interaction: its capture, tracking and optimization points.
 */
public class InteractionRegionResponse {
    private int status;
    private boolean success;
    private String message;
    /**
     * Null when the reply carries no data.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private Captures[] capturePoints = new Captures[0];
        private TrackingPointData[] trackingPoints = new TrackingPointData[0];
        /**
         * Optimization points are kept as untyped objects; their structure is not modeled here.
         */
        private Object[] optimizationPoints = new Object[0];

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Captures[] getCapturePoints() {
            return capturePoints;
        }

        public TrackingPointData[] getTrackingPoints() {
            return trackingPoints;
        }

        public Object[] getOptimizationPoints() {
            return optimizationPoints;
        }
    }
}
