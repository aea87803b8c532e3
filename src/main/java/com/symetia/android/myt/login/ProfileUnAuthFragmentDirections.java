/*
 * Offers the navigation action loginDestClearStack for ProfileUnAuthFragment by delegating to the
 * shared NavGraphDirections; it cannot be instantiated.
 */
package com.symetia.android.myt.login;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class ProfileUnAuthFragmentDirections {
    private ProfileUnAuthFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
        return NavGraphDirections.loginDestClearStack();
    }
}
