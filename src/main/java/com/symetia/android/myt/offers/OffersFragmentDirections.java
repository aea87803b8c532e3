/*
 * Gives OffersFragment code the shared loginDestClearStack action by delegating to
 * NavGraphDirections; the private constructor blocks instantiation.
 */
package com.symetia.android.myt.offers;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class OffersFragmentDirections {

    private OffersFragmentDirections() {

    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
        return NavGraphDirections.loginDestClearStack();
    }
}
