/*
 * Runs NotifyRepository.updateToken through the UseCase base, carrying the token payload and the
 * app instance id as one Pair.
 */
package com.symetia.android.myt.services.usecase.notify

import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.notify.NotifyRepository
import com.symetia.android.myt.services.usecase.UseCase
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

/**
 * Sends the token payload for an app instance registered before; params pair the payload with
 * that instance id.
 */
class UpdateTokenUseCase @Inject constructor(private val notifyRepository: NotifyRepository) :
        UseCase<Unit, Pair<RegisterTokenPayload, String>>() {
    /**
     * Unlike the link and unlink use cases, the payload comes first and the instance id second,
     * matching the order in which updateToken takes them.
     */
    override suspend fun run(params: Pair<RegisterTokenPayload, String>, forceRefresh: Boolean) =
            notifyRepository.updateToken(params.first, params.second)

    /**
     * Takes the payload and the id separately and pairs them in that order for the base invoke.
     */
    operator fun invoke(params: RegisterTokenPayload, appInstanceId: String, onResult: (Either<Failure, Unit>) -> Unit) =
            invoke(Pair(params, appInstanceId), onResult = onResult)
}
