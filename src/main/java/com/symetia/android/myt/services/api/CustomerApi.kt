/*
 * Declares the Retrofit calls for customer data: the profile, loyalty details, holdings, allowable
 * actions, a chat auth token and encryption of parameters on the server. Each call comes back
 * unexecuted and parsed into the ServiceResponse envelope, and the caller decides when to run it.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.LPAuthResponse
import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.services.model.ServiceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface for API calls related to the customer.
 */
const val CUSTOMER_PROFILE_API_URL = "/presentation/v1/mytelstra-mobile/dashboard/user-profile"
const val LOYALTY_DETAILS_API_URL = "/presentation/v1/mytelstra-mobile/loyalty/details"
const val CUSTOMER_HOLDING_API_URL = "/presentation/v1/mytelstra-mobile/dashboard/customer-holdings"
const val LIVE_PERSON_AUTH_API =  "/presentation/v1/mytelstra-mobile/dashboard/user-profile/auth-token"
const val ALLOWABLE_ACTION_API_URL = "/presentation/v1/mytelstra-mobile/service-summary/allowable-actions"

const val PARAM_ENCRYPTION_API_URL = "/presentation/v1/mytelstra-mobile/access-management/channels/myaccount/encrypttoken"
const val REQUEST_TYPE_KEY = "reqType"

interface CustomerApi {

    @GET(CUSTOMER_PROFILE_API_URL)
    fun getProfile(): Call<ServiceResponse<CustomerProfile>>

    @GET(LOYALTY_DETAILS_API_URL)
    fun getLoyaltyDetails(@Query("id") contactUUID: String): Call<ServiceResponse<LoyaltyDetailsResponse>>

    /**
     * Retrofit repeats the query once per list element, so listOf("1","2") becomes ?cac=1&cac=2.
     * An empty list sends no cac parameter at all.
     */
    @GET(CUSTOMER_HOLDING_API_URL)
    fun getServices(@Query("cac") cac: List<String>): Call<ServiceResponse<CustomerHoldings>>

    /**
     * This POST has no body parameter, so it is sent with an empty request body.
     */
    @POST(LIVE_PERSON_AUTH_API)
    fun getEvdeDexAuth(): Call<ServiceResponse<LPAuthResponse>>

    /**
     * The array expands like a list, giving one assetReferenceIds parameter per service id. The
     * account query here is spelled accountUUID, while the billing calls use accountUuid.
     */
    @GET(ALLOWABLE_ACTION_API_URL)
    fun getAllowableActions(@Query("accountUUID") accountUUID: String, @Query("assetReferenceIds") serviceIds: Array<String>): Call<ServiceResponse<AllowableActionResponse>>

    /**
     * The map is sent as the request body through the configured converter, not as form fields.
     * The reply carries the encrypted session data.
     */
    @POST(PARAM_ENCRYPTION_API_URL)
    fun encryptParams(@Body postParams: Map<String, String>): Call<ServiceResponse<EncryptedSessionData>>
}
