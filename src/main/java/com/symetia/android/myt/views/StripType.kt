/*
 * Two strip kinds: info and warning.
 */
package com.symetia.android.myt.views

enum class StripType {
    STRIP_INFO,
    STRIP_WARNING
}
