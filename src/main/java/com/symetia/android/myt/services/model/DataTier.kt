/*
 * Holds the lowest data tier label as a string constant.
 */
package com.symetia.android.myt.services.model

object DataTier {
    const val LOWEST = "2GB"
}
