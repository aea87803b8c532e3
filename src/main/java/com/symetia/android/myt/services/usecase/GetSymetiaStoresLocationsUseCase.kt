package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.support.SupportRepository
import com.symetia.android.myt.services.util.Either

import java.util.HashMap

import javax.inject.Inject

class GetSymetiaStoresLocationsUseCase @Inject constructor(val supportRepo: SupportRepository) : UseCase<GeoLocationResponse, HashMap<String, String>>() {

    /**
     * Reads the three keys defined in GetSymetiaStoresLocationsUseCaseKt; any absent key is sent
     * as the text "null", and forceRefresh is unused.
     */
    public override suspend fun run(params: HashMap<String, String>, forceRefresh: Boolean): Either<Failure, GeoLocationResponse> {
        return supportRepo.symetiaStoresLocations(params[LATITUDE_PARAM].toString(), params[LONGITUDE_PARAM].toString(), params[STORETYPE_PARAM].toString())
    }
}
