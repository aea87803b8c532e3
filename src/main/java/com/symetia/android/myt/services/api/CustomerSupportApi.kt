/*
 * Looks up stores around a point with a single GET, and the answer comes back in the
 * ServiceResponse envelope.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.ServiceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

//For Symetia Stores
const val SUPPORT_GEOLOCATIONS_API = "/presentation/v1/mytelstra-mobile/store-locator/geolocations"

interface CustomerSupportApi {
    /**
     * Latitude and longitude are passed as strings, so the caller controls their format and
     * precision. storeType selects the store search type.
     */
    @GET(SUPPORT_GEOLOCATIONS_API)
    fun getSymetiaStoresLocations(@Query("latitude") latitude: String,
                        @Query("longitude") longitude: String,
                        @Query("storeSearchType") storeType: String):
            Call<ServiceResponse<GeoLocationResponse>>
}
