/*
 * Submits a payment by forwarding the PaymentRequestByTid to BillingRepository.payment and
 * returning its PaymentResponseModel result.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.repository.billing.BillingRepository

import javax.inject.Inject

class PostPaymentUseCase @Inject constructor(val billingRepo: BillingRepository) : UseCase<PaymentResponseModel, PaymentRequestByTid>() {

    /**
     * forceRefresh is ignored, and each call hands the request straight to payment.
     */
    public override suspend fun run(params: PaymentRequestByTid, forceRefresh: Boolean) = billingRepo.payment(params)
}
