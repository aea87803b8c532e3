// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** A list of bars drawn in one colour, and the colour they take when highlighted. */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private boolean mDrawValues = true;

    /** The label is not used: the stand-in draws no legend. */
    public BarDataSet(List<BarEntry> yVals, String label) {
        mValues = yVals != null ? yVals : new ArrayList<BarEntry>();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public BarEntry getEntryForXValue(float xValue, float closestToY) {
        BarEntry closest = null;
        float bestDistance = Float.POSITIVE_INFINITY;
        for (BarEntry entry : mValues) {
            float distance = Math.abs(entry.getX() - xValue);
            if (distance < bestDistance) {
                bestDistance = distance;
                closest = entry;
            }
        }
        return closest;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    /** Kept only: the stand-in never draws value labels. */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
