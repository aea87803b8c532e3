/*
 * Builds Retrofit service proxies over an OkHttp client that adds headers, logs calls and, in
 * loopback environments, answers requests locally. call() assembles everything on each invocation:
 * header interceptor, logger, optional OAuth authenticator, loopback interceptor, then Retrofit
 * with a Gson converter on baseUrl. getHeader reaches ServiceInterceptor as a function reference,
 * and baseUrl is an open getter. Subclasses can therefore change the host and headers without
 * touching call().
 */
package com.symetia.android.myt.services.repository

import android.content.Context

import com.google.gson.Gson
import com.symetia.android.myt.services.OAuthAuthenticator
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Timeouts are in seconds, applied through TimeUnit.SECONDS in call().
 */
const val CONNECT_TIMEOUT = 60L
const val READ_TIMEOUT = 60L
const val WRITE_TIMEOUT = 60L
const val TUID_HEADER_KEY = "TUID"
const val CORRELATION_ID_HEADER_KEY = "correlation-id"
const val SOURCE_SYSTEM_HEADER_KEY = "source-system"
const val SOURCE_SYSTEM_HEADER_VALUE = "MySymetiaAndroid"
const val AUTHORIZATION_HEADER_KEY = "Authorization"

@Singleton
open class HttpClient @Inject constructor(
        val context: Context,
        val serviceProperties: ServiceProperties,
        val userAccountManager: UserAccountManager,
        val refreshTokenUseCase: RefreshTokenUseCase?,
        val gson: Gson, val eventBus: SimpleLiveDataEventBus
) {

    /**
     * Entries persist between getHeader calls: keys are overwritten, and the user keys are removed
     * when the current user supplies no value for them.
     */
    val map = HashMap<String, String>()

    /**
     * Being inline with a reified T lets T::class.java name the Retrofit service interface at each
     * call site.
     */
    private inline fun <reified T> call(): T {

        // Passing a method reference rather than a map means a subclass's overriding getHeader is
        // the one used.
        val interceptor = ServiceInterceptor(this::getHeader)

        val builder = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(httpLogger)
                .retryOnConnectionFailure(true)
        //Set up refreshing token
        refreshTokenUseCase?.let{
            // Attached only when a refresh use case was injected.
            builder.authenticator(OAuthAuthenticator.getInstance(refreshTokenUseCase, userAccountManager, eventBus))
        }


       if (serviceProperties.environment.isLoopBackEnv) {
            // Added last and never forwarding the request, so in loopback environments the network
            // is not reached after headers and logging.
            builder.addInterceptor(LoopBackInterceptor(gson))
        }

        // A new OkHttpClient and Retrofit are built on every call().
        val retrofit = Retrofit.Builder()
                .addConverterFactory(gsonFactoryProvider)
                .client(builder.build())
                .baseUrl(baseUrl)
                .build()
        return retrofit.create(T::class.java)

    }

    open val baseUrl: String get() = serviceProperties.environment.apiUrl

    /**
     * A getter, so each access creates a fresh BASIC-level logger, which logs request and response
     * lines only.
     */
    val httpLogger: Interceptor
        get() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            return interceptor
        }

    val gsonFactoryProvider: GsonConverterFactory
        get() = GsonConverterFactory.create(gson)

    /**
     * With a signed-in user holding a token, the map ends with four entries; once both are null,
     * Authorization and TUID are removed and two remain.
     */
    open fun getHeader(): Map<String, String> {
        val bearerToken = userAccountManager.currentUser?.userAccount?.bearerToken
        // The assignment inside let yields Unit, which is non-null, so remove runs only when
        // bearerToken is null.
        bearerToken?.let{map[AUTHORIZATION_HEADER_KEY]=it} ?: map.remove(AUTHORIZATION_HEADER_KEY)
        userAccountManager.currentUser?.userAccount?.userName?.let {
            map[TUID_HEADER_KEY] = it
        } ?: map.remove(TUID_HEADER_KEY)
        // A fresh UUID on each call gives every request its own correlation id.
        map[CORRELATION_ID_HEADER_KEY] = UUID.randomUUID().toString()
        map[SOURCE_SYSTEM_HEADER_KEY] = SOURCE_SYSTEM_HEADER_VALUE
        return map
    }

    private fun getUserName(): String? = userAccountManager.currentUser?.userAccount?.userName
}
