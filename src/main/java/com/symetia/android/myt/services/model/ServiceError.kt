/*
 * Error record of code, message and system; not parcelable, unlike sibling models.
 */
package com.symetia.android.myt.services.model

data class ServiceError(
    val code: String,
    val message: String,
    val system: String
)
