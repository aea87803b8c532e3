/*
 * Runs a Retrofit call synchronously and turns its outcome into an Either, with a Failure on the
 * left and the payload on the right. request checks connectivity through the injected context
 * first, so context must be injected before any call. Non-2xx responses have their error body
 * parsed by processServiceFailure, and 2xx bodies go through processRequest. A body that
 * processRequest rejects becomes a parsing ServerError, and any exception thrown on the way
 * becomes a ServerError that carries it.
 */
package com.symetia.android.myt.services.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.model.ServiceError
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure.ServerError
import com.symetia.android.myt.services.util.Either
import com.symetia.android.myt.services.util.NetworkUtil
import javax.inject.Inject
import net.openid.appauth.internal.Logger
import retrofit2.Call

abstract class NetworkDataSource {
    val TAG = javaClass.simpleName

    @Inject
    lateinit var context: Context

    fun <T, R> request(call: Call<T>): Either<Failure, R> {
        return try {
            // Without a connection the call is never executed.
            if (!NetworkUtil.isConnected(context)) return Either.Left(Failure.NetworkConnection())

            // execute() blocks the calling thread until the response arrives.
            val response = call.execute()
            if (!response.isSuccessful) return Either.Left(processServiceFailure(response.errorBody()?.string()))
            // A null body, or a body of a type processRequest does not list, gives null here and
            // ends in the parsing error.
            return processRequest<T?, R>(response.body())?.let {
                Either.Right(it)
            } ?: kotlin.run {
                Either.Left(ServerError("Parsing error", Exception()))
            }
        } catch (e: Exception) {
            Either.Left(ServerError(e.message, e))
        }
    }

    /**
     * Only these response types pass through; any other type gives null. Unit is the body of a
     * Call<Unit>, whose content is discarded.
     */
    fun <T, R> processRequest(t: T): R? {
        return when (t) {
            is ServiceResponse<*> -> {
                // Cacheable payloads are stamped with the moment they were fetched.
                if (t.data is Cacheable) {
                    t.data.dateCreatedTimeStamp = System.currentTimeMillis()
                }
                // unwrap the payload, or hand back the response itself when it has none
                (t.data ?: t) as R
            }
            is AuthResponse -> return t as R
            is WebSsoResponse -> return t as R
            is LocalityResponse -> return t as R
            is Unit -> return t as R
            else -> {
                null
            }
        }
    }

    fun processServiceFailure(errorResponseJson: String?): Failure {
        // A null or empty error body skips parsing and falls through to the generic ServerError.
        errorResponseJson?.takeIf { it.isNotEmpty() }?.let {
            try {
                // The expected shape is an object like {"message": "Bad input", "errors": [...]}.
                // A missing field or a non-object throws something other than JsonSyntaxException,
                // which escapes this catch and, under request, becomes a ServerError from the
                // outer catch.
                val jSon = JsonParser().parse(it).asJsonObject
                val message = jSon.get("message").asString
                val errorJsonArray = jSon.get("errors").asJsonArray
                val gson = Gson()
                val errors = GsonInstrumentation.fromJson(
                    gson,
                    errorJsonArray,
                    Array<ServiceError>::class.java
                )
                return ServerError(
                    errors,
                    message
                )
            } catch (e: JsonSyntaxException) {
                Logger.error("invalid json syntax on error response")
                // response string is not json.
            }
        }
        return ServerError("Server returned error", Exception())
    }
}
