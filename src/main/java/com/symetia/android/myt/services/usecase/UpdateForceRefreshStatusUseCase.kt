/*
 * Forwards a force-refresh status update to the customer repository.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.customer.CustomerRepository
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

class UpdateForceRefreshStatusUseCase @Inject constructor(val customerRepo: CustomerRepository) :
    UseCase<Unit, Array<String>>() {
    override suspend fun run(params: Array<String>, forceRefresh: Boolean): Either<Failure, Unit> {
        // An array with fewer than three elements throws here; the third entry is true only when
        // it reads "true" ignoring case, so "yes" gives false.
        return customerRepo.updateForceRefreshStatus(params[0], params[1], params[2].toBoolean())
    }
}
