/*
 * Fetches the media offers with one GET that takes no parameters, and the answer comes back in the
 * ServiceResponse envelope.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.model.ServiceResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * Interface for API calls related to Offers/Promotions
 */
const val MEDIA_OFFERS_API_URL = "/presentation/v1/mytelstra-mobile/media/offers"

interface OffersApi {

    @GET(MEDIA_OFFERS_API_URL)
    fun getMediaOffers(): Call<ServiceResponse<MediaOffers>>
}
