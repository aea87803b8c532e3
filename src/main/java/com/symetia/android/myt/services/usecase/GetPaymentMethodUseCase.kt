/*
 * Loads stored payment methods through BillingRepository.paymentMethodDetails and forwards only
 * forceRefresh.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import javax.inject.Inject

class GetPaymentMethodUseCase @Inject constructor(val billingRepo: BillingRepository) : UseCase<PaymentMethodsDetails, Unit>() {

    /**
     * Params is Unit, so callers invoke it with Unit and nothing else.
     */
    public override suspend fun run(params: Unit, forceRefresh: Boolean)= billingRepo.paymentMethodDetails(forceRefresh)

}
