// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Turns chart values into pixels and back, from the axis ranges and the view port. */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;

    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content area (the x range at scale 1). */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX > 0 ? deltaX : 1f;
        yMin = yChartMin;
        yRange = deltaY > 0 ? deltaY : 1f;
    }

    public float xValueToPixel(float x) {
        return mViewPortHandler.contentLeft()
                + (x - xMin) / xRange * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    public float yValueToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * mViewPortHandler.contentHeight();
    }

    /** Converts interleaved x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xValueToPixel(pts[i]);
            pts[i + 1] = yValueToPixel(pts[i + 1]);
        }
    }

    /** Converts a rect in values (top being the larger y) to pixels in place. */
    public void rectValueToPixel(RectF r) {
        float left = xValueToPixel(r.left);
        float right = xValueToPixel(r.right);
        float top = yValueToPixel(r.top);
        float bottom = yValueToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        float height = mViewPortHandler.contentHeight();
        double xValue = width > 0
                ? xMin + (x - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width * xRange
                : xMin;
        double yValue = height > 0
                ? yMin + (mViewPortHandler.contentBottom() - y) / height * yRange
                : yMin;
        return MPPointD.getInstance(xValue, yValue);
    }
}
