package com.evdedex.infra.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    private DateUtils() {
    }

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String getDurationString(long durationMs) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * True when the time (epoch ms) lies within the 24 hours before now.
     */
    public static boolean isInTheLast24hours(long timestamp) {
        return System.currentTimeMillis() - timestamp < TimeUnit.DAYS.toMillis(1);
    }
}
