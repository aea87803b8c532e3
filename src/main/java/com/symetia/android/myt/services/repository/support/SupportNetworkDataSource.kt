/*
 * Fetches store locations and localities from two injected APIs, passing each API call to the
 * inherited request helper so that callers get an Either holding a Failure on the left or the
 * parsed response on the right.
 */
package com.symetia.android.myt.services.repository.support

import com.symetia.android.myt.services.api.CustomerSupportApi
import com.symetia.android.myt.services.api.GCMLocalityApi
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupportNetworkDataSource @Inject
constructor(
    val supportApi: CustomerSupportApi,
    val localityApi: GCMLocalityApi
) : NetworkDataSource() {
    // Coordinates and store type arrive as strings and are passed on with no parsing or checks
    // here.
    fun symetiaStoresLocations(
        latitude: String,
        longitude: String,
        storeType:String
    ): Either<Failure, GeoLocationResponse> {
        return request(
            supportApi.getSymetiaStoresLocations(latitude, longitude,storeType)
        )
    }

    // Uses a different API object from the store lookup and forwards the request body unchanged.
    fun symetiaLocalities(
        request: LocalityRequest
    ): Either<Failure, LocalityResponse> {
        return request(
            localityApi.getSymetiaLocalities(request)
        )
    }
}
