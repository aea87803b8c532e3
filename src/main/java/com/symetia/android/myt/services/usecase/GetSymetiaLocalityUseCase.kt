/*
 * Looks up localities by sending a LocalityRequest to SupportRepository.symetiaLocalities and
 * returning its Either of Failure or LocalityResponse.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.LocalityRequest
import com.symetia.android.myt.services.model.LocalityResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.support.SupportRepository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

class GetSymetiaLocalityUseCase @Inject constructor(val supportRepo: SupportRepository) : UseCase<LocalityResponse, LocalityRequest>() {

    /**
     * forceRefresh is ignored, and the explicit return type fixes the result to that Either
     * instead of leaving it inferred.
     */
    public override suspend fun run(request: LocalityRequest, forceRefresh: Boolean): Either<Failure, LocalityResponse> {
        return supportRepo.symetiaLocalities(request)
    }
}
