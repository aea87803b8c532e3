/*
 * Dims the whole activity window with a translucent black layer on the decor view and, when an
 * element has a highlight rectangle, leaves a rectangular hole over that element. showDimView
 * removes the previous layer before adding a new one, so each helper holds at most one layer in
 * dimView. removeDimView detaches that layer and clears the reference. setValueY sets a vertical
 * band that the hole is clamped to, and HoleDrawable paints around the hole rather than over it.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatato.utils.ElementItem;

/**
 * Dims the screen behind the admin tools, leaving the selected element uncovered.
 */
public class DimViewHelper {

    /**
     * Alpha 140 of 255 is a little over half opaque black; both the plain layer and the hole
     * drawable use it, so the dimming looks the same with or without a hole.
     */
    private static final int DIM_COLOR = Color.argb(140, 0, 0, 0);

    /**
     * The default band {0, MAX_VALUE} leaves any hole at y 0 or below unclamped.
     */
    private int[] valueY = new int[]{0, Integer.MAX_VALUE};
    private View dimView;

    /**
     * Adds a dim layer over the activity's window and returns it.
     */
    public static View addDimViewForActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = new View(activity);
        view.setBackgroundColor(DIM_COLOR);
        // Clickable, so touches land on the layer instead of reaching the views under it.
        view.setClickable(true);
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void removeDimViewForActivity(Activity activity, View dimView) {
        if (dimView != null && dimView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dimView.getParent()).removeView(dimView);
        }
    }

    /**
     * The top and bottom of the area the highlights may cover.
     */
    public void setValueY(int[] minAndMaxY) {
        // Cloned so that later writes to the caller's array do not move the band; a null argument
        // throws here.
        valueY = minAndMaxY.clone();
    }

    public void showDimView(Activity activity, ElementItem elementItem) {
        removeDimView(activity);
        dimView = addDimViewForActivity(activity);
        if (elementItem != null && elementItem.getHighlightRectangle() != null) {
            ElementItem.HighlightRectangle rectangle = elementItem.getHighlightRectangle();
            final int left = rectangle.getXPosition();
            // Example: a rectangle at y 50 with height 100 and a band of {120, 400} gives top 120
            // and bottom min(150, 400) = 150, so only rows 120 to 150 stay undimmed. A one-element
            // band clamps only the top.
            final int top = Math.max(rectangle.getYPosition(), valueY[0]);
            final int right = left + rectangle.getWidth();
            final int bottom = Math.min(rectangle.getYPosition() + rectangle.getHeight(), valueY.length > 1 ? valueY[1] : Integer.MAX_VALUE);
            // Replaces the plain colour set in addDimViewForActivity; without an element or a
            // rectangle, the layer stays evenly dimmed.
            dimView.setBackground(new HoleDrawable(DIM_COLOR, left, top, right, bottom));
        }
    }

    public void removeDimView(Activity activity) {
        removeDimViewForActivity(activity, dimView);
        // Cleared so that a later removal finds nothing to detach.
        dimView = null;
    }

    private static final class HoleDrawable extends android.graphics.drawable.Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint();
        private final android.graphics.Rect hole;

        HoleDrawable(int color, int left, int top, int right, int bottom) {
            paint.setColor(color);
            hole = new android.graphics.Rect(left, top, right, bottom);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            // Four rectangles are drawn: full-width bands above and below the hole, then left and
            // right strips between hole.top and hole.bottom. The hole itself is never painted, so
            // the views beneath show through it.
            canvas.drawRect(b.left, b.top, b.right, hole.top, paint);
            canvas.drawRect(b.left, hole.bottom, b.right, b.bottom, paint);
            canvas.drawRect(b.left, hole.top, hole.left, hole.bottom, paint);
            canvas.drawRect(hole.right, hole.top, b.right, hole.bottom, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the paint is partly transparent and the hole is left empty.
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
