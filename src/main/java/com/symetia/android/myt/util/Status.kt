/*
 * States a Resource can carry: loading, loaded, or failed.
 */
package com.symetia.android.myt.util

enum class Status {
    LOADING, LOADED, FAILED
}
