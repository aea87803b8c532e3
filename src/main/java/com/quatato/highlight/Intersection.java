/*
 * Measures how the screen rectangles of two regions overlap. It stores whether they overlap and
 * what percent of each region's area the shared part covers, which the visibility resolver reads
 * to find a region fully covered by another.
 */
package com.quatato.highlight;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Save information about intersection of two rectangle areas (InteractionRegions)
 */
class Intersection {
    private InteractionRegion region1;
    private InteractionRegion region2;
    /**
     * Stays false unless calculateRegionsIntersection finds a non-empty shared rectangle.
     */
    private boolean overlapped = false;
    private int regionsIntersectionAreaAbs;
    private float region1IntersectionAreaPercent;
    private float region2IntersectionAreaPercent;

    private Intersection(InteractionRegion region1, InteractionRegion region2) {
        this.region1 = region1;
        this.region2 = region2;
    }

    void setOverlapped(boolean overlapped) {
        this.overlapped = overlapped;
    }

    /**
     * Calculate intersection parameters for two rectangular regions using {@link Rect#setIntersect}
     */
    @NonNull
    static Intersection calculateRegionsIntersection(@NonNull InteractionRegion region1, @NonNull InteractionRegion region2) {
        Intersection intersection = new Intersection(region1, region2);

        Rect rect1 = region1.getRect();
        Rect rect2 = region2.getRect();

        // An empty rectangle has no area to divide by, so the pair is reported as not overlapping
        // and both percents stay 0.
        if (rect1.isEmpty() || rect2.isEmpty()) {
            intersection.overlapped = false;
            return intersection;
        }

        Rect rectIntersection = new Rect();
        if (!rectIntersection.setIntersect(rect1, rect2)) {
            intersection.overlapped = false;
            return intersection;
        }

        intersection.overlapped = true;
        intersection.regionsIntersectionAreaAbs = rectIntersection.height() * rectIntersection.width();
        // Each value is a percent of that region's own area. For example, a 50x50 rectangle inside
        // a 100x100 rectangle shares 2500 px, giving 25 for the large region and 100 for the small
        // one. The resolver relies on exactly 100 meaning full containment.
        intersection.region1IntersectionAreaPercent = ((float) intersection.regionsIntersectionAreaAbs / (rect1.height() * rect1.width()) * 100f);
        intersection.region2IntersectionAreaPercent = ((float) intersection.regionsIntersectionAreaAbs / (rect2.height() * rect2.width()) * 100f);

        return intersection;
    }

    InteractionRegion getRegion1() {
        return region1;
    }

    InteractionRegion getRegion2() {
        return region2;
    }

    float getRegion1IntersectionAreaPercent() {
        return region1IntersectionAreaPercent;
    }

    float getRegion2IntersectionAreaPercent() {
        return region2IntersectionAreaPercent;
    }

    boolean isOverlap() {
        return overlapped;
    }
}
