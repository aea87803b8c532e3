package com.quatato.utils;

/**
 * String checks that need no Android runtime.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyWithTrim(String text) {
        return text == null || text.trim().length() == 0;
    }
}
