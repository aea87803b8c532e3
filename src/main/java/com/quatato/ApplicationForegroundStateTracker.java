package com.quatato;

/**
 * Counts started activities: the app is in the background when none is started.
 */
class ApplicationForegroundStateTracker {
    private int startedActivities = 0;

    void onActivityStarted() {
        startedActivities++;
    }

    void onActivityStopped() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    boolean isAppInBackground() {
        return startedActivities == 0;
    }
}
