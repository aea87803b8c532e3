/*
 * Specialises the shared HttpClient for the OAuth service. It passes its dependencies up, with
 * null as the fourth argument, and takes its base URL from the environment's oauthUrl.
 */
package com.symetia.android.myt.services.repository

import android.content.Context
import com.google.gson.Gson
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.login.UserAccountManager
import javax.inject.Inject

class OAuthClient @Inject constructor(
    identityContext: Context,
    identityProperties: ServiceProperties,
    userAccountManager: UserAccountManager,
    gsonValue: Gson,
    eventBus: SimpleLiveDataEventBus
) : HttpClient(
    identityContext,
    identityProperties,
    userAccountManager, null, gsonValue, eventBus
) {
    var identityProperties: ServiceProperties =
        identityProperties

    /**
     * The getter reads identityProperties on each access instead of storing the URL.
     */
    override val baseUrl: String
        get() = identityProperties.environment.oauthUrl
}
