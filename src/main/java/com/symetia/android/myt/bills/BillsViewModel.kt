/*
 * Loads billing account details for a query string through the billing use case. It sends a failed
 * result to the base class's failure handler and a successful one to its success handler.
 */
package com.symetia.android.myt.bills

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.usecase.GetBillingUseCase
import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import javax.inject.Inject

class BillsViewModel @Inject constructor(var billingData: GetBillingUseCase) : BaseViewModel<Any?, BillingAccountDetails>() {

    override fun load(userData: Any?, forceRefresh: Boolean) {
        // Any value that is not a String, including null, makes this cast throw.
        val query = userData as String
        super.load(query, forceRefresh)
        billingData.invoke(query) {
            it.either(::handleFailure, ::handleSuccess)
        }

    }
}
