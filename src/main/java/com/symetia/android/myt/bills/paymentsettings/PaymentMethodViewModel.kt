/*
 * Loads the saved payment methods through GetPaymentMethodUseCase and routes the either result
 * into BaseViewModel's failure or success handlers.
 */
package com.symetia.android.myt.bills.paymentsettings

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase
import javax.inject.Inject

class PaymentMethodViewModel @Inject constructor(
    var paymentMethodData: GetPaymentMethodUseCase
) : BaseViewModel<Unit, PaymentMethodsDetails>() {
    override fun load(query: Unit, forceRefresh: Boolean) {
        // The base load runs first, then the use case is started with the same forceRefresh flag.
        super.load(query, forceRefresh)
        // forceRefresh is passed on, so only forced loads skip the cached copy.
        paymentMethodData.invoke(
            query,
            forceRefresh = forceRefresh,
            onResult = { either -> either.either(::handleFailure, ::handleSuccess) }
        )
    }
}
