/*
 * Retrofit interface for data-usage summaries. Three calls hit one mobile endpoint, each keyed by
 * a different identifier, and one hits the internet usage endpoint. Each returns an unstarted
 * Call, which the caller must execute or enqueue.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.ServiceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface UsageApi {

    /**
     * A Kotlin caller that omits isStrategic still sends isStrategic=false, because the default is
     * filled in before Retrofit sees the call.
     */
    @GET(MOBILE_DATA_USAGE_API)
    fun getMobileDataUsage(
        @Query(SERVICE_ID_KEY) serviceId: String,
        @Query(IS_STRATEGIC_KEY) isStrategic: Boolean = false
    ): Call<ServiceResponse<MobileDataUsage>>

    @GET(MOBILE_DATA_USAGE_API)
    fun getMobileSharedDataUsage(@Query(BILLING_ACCOUNT_ID_KEY) billingAccountId: String): Call<ServiceResponse<MobileDataUsage>>

    @GET(MOBILE_DATA_USAGE_API)
    fun getDavinciMobileSharedDataUsage(@Query(CHARGE_POINT_ID_KEY) chargePointId: String): Call<ServiceResponse<MobileDataUsage>>

    @GET(INTERNET_DATA_USAGE_API)
    fun getInternetDataUsage(@Query(SERVICE_ID_KEY) serviceId: String): Call<ServiceResponse<InternetDataUsage>>

}
