/*
 * Requests DigitalReceiptDetails from the billing repository using a map of String parameters
 * supplied by the caller.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import java.util.HashMap

import javax.inject.Inject

class GetDigitalReceiptUseCase @Inject constructor(val billingRepo: BillingRepository) :
        UseCase<DigitalReceiptDetails, HashMap<String, String>>() {

    /**
     * The HashMap is java.util.HashMap, imported explicitly; it and forceRefresh are handed to the
     * repository as they are.
     */
    override suspend fun run(params: HashMap<String, String>, forceRefresh: Boolean) =
            billingRepo.digitalReceiptDetails(params, forceRefresh)
}
