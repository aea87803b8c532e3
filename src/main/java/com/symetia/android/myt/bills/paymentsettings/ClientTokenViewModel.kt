/*
 * Loads client token details with no query input through GetClientTokenUseCase, sending a failure
 * to handleFailure and a success to handleSuccess from BaseViewModel.
 */
package com.symetia.android.myt.bills.paymentsettings

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.usecase.GetClientTokenUseCase
import javax.inject.Inject

class ClientTokenViewModel @Inject constructor(
    var clientToken: GetClientTokenUseCase
) : BaseViewModel<Unit, ClientTokenDetails>() {

    override fun load(query: Unit, forceRefresh: Boolean) {
        // The base load runs before the use case starts. forceRefresh is not passed on, so every
        // load calls the use case the same way.
        super.load(query, forceRefresh)
        clientToken.invoke(
            query,
            onResult = { either -> either.either(::handleFailure, ::handleSuccess) }
        )
    }
}
