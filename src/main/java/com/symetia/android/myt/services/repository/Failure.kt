package com.symetia.android.myt.services.repository

import com.symetia.android.myt.services.model.ServiceError

/**
 * Base Class for handling errors/failures/exceptions.
 * Every feature specific failure should extend [FeatureFailure] class.
 */
sealed class Failure(
        var msg: String? = "",
        val error: Exception = Exception()
) : Exception(msg, error) {

    /**
     * Simple class name, e.g. "DatabaseError"; toString gives the fully qualified name instead.
     */
    fun getTitle(): String {
        return this::class.java.simpleName
    }

    override fun toString(): String {
        return this::class.java.name
    }

    class NetworkConnection : Failure()
    class ServerError (msg: String?, error: Exception) : Failure(msg, error) {
        var serviceErrors = arrayOf<ServiceError>()

        /**
         * The cause is a fresh empty Exception, and the given errors replace the empty default
         * array.
         */
        constructor(serviceResponseErrors: Array<ServiceError>, msg: String) : this(msg, Exception()) {
            serviceErrors = serviceResponseErrors
        }
    }
    class BraintreeException : Failure()

    /**
     * * Extend this class for feature specific failures.
     */
    abstract class FeatureFailure : Failure()

    class DatabaseError : Failure()
}
