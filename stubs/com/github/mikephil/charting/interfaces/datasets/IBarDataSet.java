// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The entry whose x is closest to xValue (closestToY is not used: there is one entry per x),
     * or null if the set is empty.
     */
    BarEntry getEntryForXValue(float xValue, float closestToY);

    int getColor();

    int getHighLightColor();

    /** 0..255. */
    int getHighLightAlpha();
}
