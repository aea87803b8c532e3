/*
 * Maps navigation destination ids to menu entries.
 */
package com.symetia.android.myt.main

import androidx.annotation.IntegerRes
import com.symetia.android.myt.R

enum class NavMenu(@IntegerRes val id: Int) {
    SERVICES(R.id.servicesDest),
    BILLS(R.id.billsDest),
    OFFERS(R.id.offersDest),
    SUPPORT(R.id.supportDest),
    PROFILE(R.id.profileDest);

    companion object {
        fun fetchNav(id: Int): NavMenu {
            // Any id that matches no entry resolves to PROFILE instead of failing.
            return values().find { it.id == id } ?: PROFILE
        }
    }
}
