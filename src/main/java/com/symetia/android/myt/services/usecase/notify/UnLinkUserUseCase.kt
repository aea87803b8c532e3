/*
 * Wraps NotifyRepository.unlinkUser as a UseCase. The base accepts a single params value, so the
 * app instance id and the payload travel together as a Pair.
 */
package com.symetia.android.myt.services.usecase.notify

import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.notify.NotifyRepository
import com.symetia.android.myt.services.usecase.UseCase
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

/**
 * Unlinks the user from this app instance, so the user's notifications stop reaching it.
 */
class UnLinkUserUseCase @Inject constructor(private val notifyRepository: NotifyRepository) :
        UseCase<Unit, Pair<String, LinkUnlinkUserPayload>>() {
    /**
     * Unpacks the Pair in order, id first and payload second; forceRefresh plays no part.
     */
    override suspend fun run(params: Pair<String, LinkUnlinkUserPayload>, forceRefresh: Boolean) =
            notifyRepository.unlinkUser(params.first, params.second)

    /**
     * Two-argument form that builds the Pair itself before handing off to the base invoke, naming
     * only onResult.
     */
    operator fun invoke(appInstanceId: String, linkUnlinkUserPayload: LinkUnlinkUserPayload, onResult: (Either<Failure, Unit>) -> Unit) =
            invoke(Pair(appInstanceId, linkUnlinkUserPayload), onResult = onResult)
}
