package com.symetia.android.myt.bills.paymentsettings

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.usecase.GetPaymentMethodUseCase
import javax.inject.Inject

class PaymentMethodViewModel @Inject constructor(
    var paymentMethodData: GetPaymentMethodUseCase
) : BaseViewModel<Unit>() {
    override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        // forceRefresh also becomes enableLiveData, so only forced loads ask the use case for live
        // updates.
        paymentMethodData.invoke(
            query,
            enableLiveData = forceRefresh,
            onResult = { either -> either.either(::handleFailure, ::handleSuccess) }
        )
    }
}
