/*
 * Carries flags describing how a view may be tracked (on load or on tap) or captured, along with a
 * short name and a capture type. The derived checks combine the load, tap and capture flags
 * directly; couldHaveTrackingOrCapturePoint is stored and returned separately, and neither derived
 * check reads it. getCopy produces an independent instance whose fields can be changed through the
 * package-private setters without affecting the source.
 */
package com.quatato.utils;

import androidx.annotation.VisibleForTesting;

public final class ViewInformation {

    private boolean couldHaveTrackingOrCapturePoint = false;
    private boolean canBeTrackedOnLoad = false;
    private boolean canBeTrackedOnTap = false;
    private boolean canBeCaptured = false;
    private String shortName = "";
    private String captureType = "";

    /**
     * This public constructor leaves captureType as the empty string.
     */
    public ViewInformation(
            String shortName,
            boolean couldHaveTrackingOrCapturePoint,
            boolean canBeTrackedOnLoad,
            boolean canBeTrackedOnTap,
            boolean canBeCaptured) {
        this.shortName = shortName;
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint;
        this.canBeTrackedOnLoad = canBeTrackedOnLoad;
        this.canBeTrackedOnTap = canBeTrackedOnTap;
        this.canBeCaptured = canBeCaptured;
    }

    ViewInformation(
            String shortName,
            boolean couldHaveTrackingOrCapturePoint,
            boolean canBeTrackedOnLoad,
            boolean canBeTrackedOnTap,
            boolean canBeCaptured,
            String captureType) {
        this.shortName = shortName;
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint;
        this.canBeTrackedOnLoad = canBeTrackedOnLoad;
        this.canBeTrackedOnTap = canBeTrackedOnTap;
        this.canBeCaptured = canBeCaptured;
        this.captureType = captureType;
    }

    public final String getShortName() {
        return shortName;
    }

    @VisibleForTesting
    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final String getCaptureType() {
        return captureType;
    }

    public final boolean couldHaveTrackingOrCapturePoint() {
        return couldHaveTrackingOrCapturePoint;
    }

    public final boolean canBeTrackedOnLoad() {
        return canBeTrackedOnLoad;
    }

    public final boolean canBeTrackedOnTap() {
        return canBeTrackedOnTap;
    }

    public final boolean canBeCaptured() {
        return canBeCaptured;
    }

    /**
     * True when either tracking flag is set; capture alone does not count.
     */
    public final boolean canHaveTrackingPoint() {
        return canBeTrackedOnLoad || canBeTrackedOnTap;
    }

    final void setCanBeTrackedOnTap(boolean canBeTrackedOnTap) {
        this.canBeTrackedOnTap = canBeTrackedOnTap;
    }

    final void setCouldHaveTrackingOrCapturePoint(boolean couldHaveTrackingOrCapturePoint) {
        this.couldHaveTrackingOrCapturePoint = couldHaveTrackingOrCapturePoint;
    }

    /**
     * Unlike couldHaveTrackingOrCapturePoint(), this is computed from the three flags. For
     * example, load=false, tap=false and capture=true gives true here but false from
     * canHaveTrackingPoint().
     */
    public final boolean canHaveTrackingOrCapturePoint() {
        return canBeTrackedOnTap || canBeTrackedOnLoad || canBeCaptured;
    }

    /**
     * The fields are all primitives or Strings, so this field-by-field copy shares no mutable
     * state with the original.
     */
    final ViewInformation getCopy() {
        return new ViewInformation(
                shortName,
                couldHaveTrackingOrCapturePoint, canBeTrackedOnLoad, canBeTrackedOnTap, canBeCaptured, captureType);
    }
}
