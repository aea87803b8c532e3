package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This is a bare path without the "/presentation/v1" prefix the other API constants use.
 */
const val GCM_LOCALITIES_API = "/geocode/unstructured"

/**
 * Locality search on the environment's locality host. The answer is not wrapped in the
 * ServiceResponse envelope.
 */
interface GCMLocalityApi {

    @POST(GCM_LOCALITIES_API)
    fun getSymetiaLocalities(@Body request: LocalityRequest): Call<LocalityResponse>
}
