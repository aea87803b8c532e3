/*
 * Exposes the support lookups as a singleton repository that forwards each call straight to
 * SupportNetworkDataSource, with no caching or result mapping, so failures reach callers exactly
 * as the data source returns them.
 */
package com.symetia.android.myt.services.repository.support

import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupportRepository @Inject
constructor(
    val supportNetworkRepo: SupportNetworkDataSource
) : Repository() {

    fun symetiaStoresLocations(
        latitude: String,
        longitude: String,
        storeType:String
    ): Either<Failure, GeoLocationResponse> {
        // The argument order must match the data source: latitude, longitude, then store type.
        return supportNetworkRepo.symetiaStoresLocations(latitude, longitude,storeType)
    }

    fun symetiaLocalities(
        request: LocalityRequest
    ): Either<Failure, LocalityResponse> {
        return supportNetworkRepo.symetiaLocalities(request)
    }
}
