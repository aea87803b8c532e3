// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's size, its content area (the chart less the room for axis labels) and the
 * horizontal scroll: the content is drawn getScaleX() times as wide as the content area and
 * moved by getTransX() pixels (zero or negative).
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;
    private float minScaleX = 1f;
    private float transX;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(0, 0, width, height);
        setTransX(transX);
    }

    public boolean hasChartDimens() {
        return chartWidth > 0 && chartHeight > 0;
    }

    /** Sets the content area from the room kept on each side. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop,
                Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
        setTransX(transX);
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(contentRect.centerX(), contentRect.centerY());
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public boolean isInBoundsX(float x) {
        return x >= contentRect.left - 1f && x <= contentRect.right + 1f;
    }

    /** The content is never drawn narrower than scaleX times the content area (at least 1). */
    public void setMinimumScaleX(float scaleX) {
        minScaleX = Math.max(1f, scaleX);
        setTransX(transX);
    }

    /** There is no pinch zoom, so the scale is the minimum scale. */
    public float getScaleX() {
        return minScaleX;
    }

    public float getTransX() {
        return transX;
    }

    /** Moves the content, kept so that it always covers the content area. */
    public void setTransX(float newTransX) {
        float maxTrans = contentRect.width() * (getScaleX() - 1f);
        transX = Math.min(0f, Math.max(-maxTrans, newTransX));
    }
}
