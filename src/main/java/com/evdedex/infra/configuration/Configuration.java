/*
 * Static lookups of boolean, integer and string resources, made through Infra's application
 * context on every call.
 */
package com.evdedex.infra.configuration;

import androidx.annotation.BoolRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import com.evdedex.infra.Infra;

/**
 * SDK settings read from the resources of the application context (values/*_evdedex.xml).
 */
public class Configuration {

    private Configuration() {
    }

    /**
     * An id missing from the app's resources makes the Android Resources lookup throw
     * Resources.NotFoundException instead of returning a default.
     */
    public static boolean getBoolean(@BoolRes int resId) {
        return Infra.instance.getApplicationContext().getResources().getBoolean(resId);
    }

    public static int getInteger(@IntegerRes int resId) {
        return Infra.instance.getApplicationContext().getResources().getInteger(resId);
    }

    public static String getString(@StringRes int resId) {
        return Infra.instance.getApplicationContext().getResources().getString(resId);
    }
}
