/*
 * Wraps Uri parsing and printing for the URL handlers: toUri turns any exception from Uri.parse
 * into a null result after printing its stack trace.
 */
package com.quatato.aspects.api;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helps you to handle `Uri.parse` exceptions
 */
abstract class UriConverter {

    @SuppressWarnings("WeakerAccess")
    @Nullable
    static Uri toUri(@NonNull String url) {
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static String toString(@NonNull Uri uri) {
        return uri.toString();
    }
}
