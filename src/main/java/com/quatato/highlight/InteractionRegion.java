/*
 * Wraps each interaction view in a region that caches its on-screen bounds and carries a highlight
 * flag that the visibility passes can switch off. createRegions builds one region per view in list
 * order, and getRect and getBackgroundColorAlpha feed the overlap checks that decide that flag.
 */
package com.quatato.highlight;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class of {@link View view}. Hold additional information about interaction view
 */
public class InteractionRegion {
    private View regionView;
    private boolean drawHighlight = true;
    /**
     * Left, top, right and bottom in screen pixels. They are filled on the first getRegionBounds
     * call and reused afterwards, so later moves or resizes of the view are not reflected.
     */
    private int[] regionBounds;

    InteractionRegion(View regionView) {
        this.regionView = regionView;
    }

    int[] getRegionBounds() {
        int[] location = new int[2];
        regionView.getLocationOnScreen(location);
        if (regionBounds == null) {
            regionBounds = new int[]{location[0], location[1], location[0] + regionView.getWidth(), location[1] + regionView.getHeight()};
        }
        return regionBounds;
    }

    protected Rect getRect() {
        getRegionBounds();
        return new Rect(regionBounds[0], regionBounds[1], regionBounds[2], regionBounds[3]);
    }

    public View getRegionView() {
        return regionView;
    }

    boolean needDrawHighlight() {
        return drawHighlight;
    }

    void setDrawHighlight(boolean drawHighlight) {
        this.drawHighlight = drawHighlight;
    }

    @NonNull
    static List<InteractionRegion> createRegions(List<View> interactionViewList) {
        List<InteractionRegion> regionsList = new ArrayList<>();
        for (int i = 0; i < interactionViewList.size(); i++) {
            regionsList.add(new InteractionRegion(interactionViewList.get(i)));
        }
        return regionsList;
    }

    int getBackgroundColorAlpha() {
        Drawable background = regionView.getBackground();
        if (background == null) {
            return 0;
        }
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            if (color == Color.TRANSPARENT) {
                return 0;
            } else {
                // Converts the 0–255 alpha to a percent with integer division; for example, alpha
                // 128 gives 12800 / 255 = 50.
                return Color.alpha(color) * 100 / 255;
            }
        }
        // Any background that is not a plain color, such as an image or shape, counts as fully
        // opaque.
        return 100;
    }
}
