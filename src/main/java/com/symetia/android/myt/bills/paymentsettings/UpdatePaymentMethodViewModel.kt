/*
 * Posts an update-payment-method request through the injected use case and hands its outcome to
 * the base view model's failure or success handler.
 */
package com.symetia.android.myt.bills.paymentsettings

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.usecase.PostUpdatePaymentMethod
import javax.inject.Inject

class UpdatePaymentMethodViewModel @Inject constructor(
    var postUpdatePaymentMethod: PostUpdatePaymentMethod
) : BaseViewModel<UpdatePaymentMethodRequest, UpdatedPaymentMethodsDetails>() {
    override fun load(query: UpdatePaymentMethodRequest, forceRefresh: Boolean) {
        // The base load runs before the request is posted, and forceRefresh goes only to it.
        super.load(query, forceRefresh)
        postUpdatePaymentMethod.invoke(query) {
            // The result's either sends failures to handleFailure and successes to handleSuccess.
            it.either(::handleFailure, ::handleSuccess)
        }
    }
}
