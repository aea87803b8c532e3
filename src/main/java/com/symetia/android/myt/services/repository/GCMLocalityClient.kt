/*
 * Points the inherited Retrofit setup at the environment's gcmLocalityUrl, with no token-refresh
 * authenticator and none of the base client's per-request headers.
 */
package com.symetia.android.myt.services.repository

import android.content.Context

import com.google.gson.Gson
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.login.UserAccountManager

import javax.inject.Inject

/**
 * Passes null for refreshTokenUseCase, so call() attaches no authenticator.
 */
class GCMLocalityClient @Inject constructor(
        context: Context, serviceProperties: ServiceProperties,
        userAccountManager: UserAccountManager, gsonValue: Gson, eventBus: SimpleLiveDataEventBus
) : HttpClient(context, serviceProperties, userAccountManager, null, gsonValue, eventBus) {

    override val baseUrl: String get() = serviceProperties.environment.gcmLocalityUrl

    override fun getHeader(): Map<String, String> {
        // Returns the inherited map without filling it, so no Authorization, TUID, correlation-id
        // or source-system entry is set here.
        return map
    }

}
