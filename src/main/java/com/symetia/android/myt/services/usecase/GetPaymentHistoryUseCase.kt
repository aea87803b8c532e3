/*
 * Loads payment history through BillingRepository.paymentHistoryDetails, handing over the query
 * map and forceRefresh unchanged.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import java.util.HashMap

import javax.inject.Inject

class GetPaymentHistoryUseCase @Inject constructor(val billingRepo: BillingRepository) : UseCase<PaymentHistoryDetails, HashMap<String, String>>() {

    /**
     * No keys are added or checked here, so the caller must supply every query entry.
     */
    public override suspend fun run(queryMap: HashMap<String, String>, forceRefresh: Boolean) = billingRepo.paymentHistoryDetails(queryMap,forceRefresh)
}
