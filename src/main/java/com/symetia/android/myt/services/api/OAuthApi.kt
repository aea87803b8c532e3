/*
 * Sends a parameter map built by the caller as form fields to refresh a token, revoke a token or
 * request a web launch URL. These paths have no leading slash, so they resolve relative to the
 * base URL's own path.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.WebSsoResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Interface for calls related to OAuth e.g. getting fresh tokens.
 */
interface OAuthApi {

    @FormUrlEncoded
    @POST("identity/as/token.oauth2")
    fun refreshToken(@FieldMap postParams: Map<String, String>): Call<AuthResponse>

    /**
     * Only this revoke call parses its reply into ServiceResponse. The other two parse the raw
     * body directly.
     */
    @FormUrlEncoded
    @POST("identity/as/revoke_token.oauth2")
    fun logoutUser(@FieldMap postParams: Map<String, String>): Call<ServiceResponse<String>>

    @FormUrlEncoded
    @POST("identity/ext/launch")
    fun requestM2WUrl(@FieldMap postParams: Map<String, String>): Call<WebSsoResponse>
}
