// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): only the
// members this app calls, with a plain bar drawing in place of the library's renderers.
package com.github.mikephil.charting.components;

/** The chart's legend; the stand-in does not draw it. */
public class Legend extends ComponentBase {
}
