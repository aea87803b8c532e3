package com.symetia.android.myt.util

import com.symetia.android.myt.services.repository.Failure

/**
 * Holds the resource status, data, message and request id
 * for network interactions
 *
 * @param status status of the response
 * @param data response model object
 * @param message error message
 * @param exception failure object in case of error
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Failure?,
    val requestId: String?
) {

    /**
     * Secondary constructors set unused fields to null. A failure is stored in exception, never in
     * message.
     */
    constructor(status: Status, data: T?) : this(status, data, null, null, null)

    constructor(status: Status, failure: Failure) : this(status, null, null, failure, null)

    /**
     * Status-only form, e.g. Resource<T>(Status.LOADING).
     */
    constructor(status: Status) : this(status, null)
}
