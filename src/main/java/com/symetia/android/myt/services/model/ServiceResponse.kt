/*
 * Wraps a typed data payload with its status, message, correlation id and errors.
 */
package com.symetia.android.myt.services.model

data class ServiceResponse<T>(
    val status: Int,
    val message: String,
    val correlationId: String,
    val data: T,
    val errors: ArrayList<ServiceError>
)
