/*
 * Exposes, for the internet service detail screen, one navigation action that simply returns
 * whatever NavGraphDirections.loginDestClearStack() builds.
 */
package com.symetia.android.myt.serviceplan.internet;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class InternetServiceDetailFragmentDirections {
    private InternetServiceDetailFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
        return NavGraphDirections.loginDestClearStack();
    }
}
