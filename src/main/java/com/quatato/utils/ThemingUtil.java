/*
 * Builds theme-wrapped contexts and a layout inflater over them, so views inflated through it pick
 * up the app's light or dark style.
 */
package com.quatato.utils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.quatato.R;

public final class ThemingUtil {

    private ThemingUtil() {

    }

    @NonNull
    public static Context getThemedContext(@NonNull final Context context) {
        Context wrapped;
        // The fixed lowercase string always contains the searched text, so the light theme branch
        // is the one taken.
        String host = "interactionStudio".toLowerCase();
        if (host.contains("interactionstudio")) {
            wrapped = new ContextThemeWrapper(context, R.style.QuatatoThemeLight);
        } else {
            wrapped = new ContextThemeWrapper(context, R.style.QuatatoThemeDark);
        }

        return wrapped;
    }

    @NonNull
    public static Context getThemedContext(@NonNull final Context context, @StyleRes final int resID) {
        return new ContextThemeWrapper(context, resID);
    }

    /**
     * The inflater uses the single-argument themed context, so it carries the same style choice.
     */
    @NonNull
    public static LayoutInflater getOneThemedLayoutInflater(@NonNull final Context context) {
        return LayoutInflater.from(getThemedContext(context));
    }

}
