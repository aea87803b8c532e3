/*
 * Use case that forwards a payment-method update request to the billing repository and returns its
 * result or failure unchanged. The base class runs it on the shared dispatcher and delivers the
 * outcome on Main.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.billing.BillingRepository
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

class PostUpdatePaymentMethod @Inject constructor(val billingRepo: BillingRepository) :
    UseCase<UpdatedPaymentMethodsDetails, UpdatePaymentMethodRequest>() {
    override suspend fun run(params: UpdatePaymentMethodRequest, forceRefresh: Boolean): Either<Failure, UpdatedPaymentMethodsDetails> {
        return billingRepo.updatePaymentMethod(params)
    }
}
