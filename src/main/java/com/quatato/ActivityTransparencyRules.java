package com.quatato;

import android.app.Activity;

/**
 * Tells the SDK's own screens apart: they are not scanned for interactions nor get the chip.
 */
final class ActivityTransparencyRules {
    private ActivityTransparencyRules() {
    }

    static boolean isInternalActivity(Activity activity) {
        return activity != null && activity.getClass().getName().startsWith("com.quatato.");
    }
}
