// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * What both axes share. mEntries holds the values where labels go, filled by the chart before
 * each drawing.
 */
public abstract class AxisBase extends ComponentBase {

    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mCenterAxisLabels = false;
    protected boolean mCustomAxisMin = false;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    protected DashPathEffect mGridDashPathEffect;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** The smallest step between two labels. */
    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, count);
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = (value, axis) -> value == (long) value
                    ? String.valueOf((long) value) : String.valueOf(value);
        }
        return mAxisValueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** A fixed lower end for the axis, instead of one taken from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    /** Extra room, in axis values, below the smallest data value. */
    public void setSpaceMin(float spaceMin) {
        mSpaceMin = spaceMin;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    /** Extra room, in axis values, above the largest data value. */
    public void setSpaceMax(float spaceMax) {
        mSpaceMax = spaceMax;
    }

    /** Sets the axis range from the data's range. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = dataMax + mSpaceMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            if (!mCustomAxisMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /**
     * Fills mEntries with label positions between min and max: multiples of a step of at least
     * the granularity, about getLabelCount() of them.
     */
    public void computeEntries(float min, float max) {
        float range = Math.abs(max - min);
        if (mLabelCount <= 0 || range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            mEntries = new float[0];
            mCenteredEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        // The step is rounded to one significant digit (36.7 -> 40), a leading digit above 5
        // goes up to the next power of ten, and it is never below the granularity.
        double interval = roundToOneSignificantDigit(range / mLabelCount);
        if (interval > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
            if ((int) (interval / magnitude) > 5) {
                interval = 10 * magnitude;
            }
        }
        if (mGranularity > 0 && interval < mGranularity) {
            interval = mGranularity;
        }
        if (interval <= 0 || Double.isNaN(interval) || Double.isInfinite(interval)) {
            mEntries = new float[0];
            mCenteredEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.floor(Math.max(min, max) / interval) * interval;
        int count = 0;
        if (last >= first) {
            count = (int) Math.min(1000, Math.round((last - first) / interval) + 1);
        }
        mEntries = new float[count];
        mCenteredEntries = new float[count];
        for (int i = 0; i < count; i++) {
            double value = first + i * interval;
            mEntries[i] = value == 0.0 ? 0f : (float) value;
            mCenteredEntries[i] = (float) (value + interval / 2);
        }
        mEntryCount = count;
    }

    private static double roundToOneSignificantDigit(double number) {
        if (number <= 0 || Double.isNaN(number) || Double.isInfinite(number)) {
            return 0;
        }
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(number)));
        return Math.round(number * magnitude) / magnitude;
    }
}
