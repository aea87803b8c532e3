package com.quatato.captures;

import java.util.Locale;

/**
 * Formats a captured date as ISO "yyyy-MM-dd".
 */
public final class DateDataFormatter {
    private DateDataFormatter() {
    }

    /**
     * @param month0 the month counted from 0, as date pickers give it
     */
    public static String formatDate(int year, int month0, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month0 + 1, day);
    }
}
