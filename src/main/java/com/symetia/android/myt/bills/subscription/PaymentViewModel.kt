/*
 * Posts a payment request through the injected use case and passes the result to the base class's
 * failure or success handler.
 */
package com.symetia.android.myt.bills.subscription

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.usecase.PostPaymentUseCase
import javax.inject.Inject

class PaymentViewModel @Inject constructor(var postPaymentUseCase: PostPaymentUseCase) : BaseViewModel<PaymentRequestByTid, PaymentResponseModel>() {

    override fun load(query: PaymentRequestByTid, forceRefresh: Boolean) {
        super.load(query, forceRefresh)

        // either calls handleFailure for a failure result and handleSuccess for a success one;
        // forceRefresh is not passed to the use case.
        postPaymentUseCase(query, onResult = {
            it.either(::handleFailure, ::handleSuccess)
        })
    }

}
