/*
 * String constants naming four view states, compared by their string values.
 */
package com.symetia.android.myt.services.model.bills

object ViewType {
    const val LOADING = "loading"
    const val LOADED = "loaded"
    const val ERROR = "error"
    const val STATUS = "status"
}
