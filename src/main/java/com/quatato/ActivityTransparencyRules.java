package com.quatato;

import android.app.Activity;

import com.quatato.trackoption.TrackOptionActivity;

/**
 * Tells the SDK's own screens apart: they are not scanned for interactions nor get the chip.
 */
final class ActivityTransparencyRules {
    private ActivityTransparencyRules() {
    }

    static boolean isInternalActivity(Activity activity) {
        return activity instanceof LoginActivity || activity instanceof TrackOptionActivity
                || activity instanceof WebViewActivity || activity instanceof FullScreenNotificationScreen;
    }
}
