/*
 * Exposes the shared navigation graph's loginDestClearStack action to the bills screen by plain
 * delegation; the private constructor blocks instantiation.
 */
package com.symetia.android.myt.bills;

import androidx.annotation.NonNull;

import com.symetia.android.myt.NavGraphDirections;

public class BillsFragmentDirections {
    private BillsFragmentDirections() {
    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack(){
        return NavGraphDirections.loginDestClearStack();
    }
}
