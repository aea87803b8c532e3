/*
 * Routes OffersUnAuthFragment code to the shared loginDestClearStack action in NavGraphDirections;
 * the private constructor leaves only the static helper.
 */
package com.symetia.android.myt.offers;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class OffersUnAuthFragmentDirections {

    private OffersUnAuthFragmentDirections() {

    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
        return NavGraphDirections.loginDestClearStack();
    }
}
