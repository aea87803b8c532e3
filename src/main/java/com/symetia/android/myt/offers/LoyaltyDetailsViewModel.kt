/*
 * Loads loyalty details for a query string through the injected use case and hands the outcome to
 * the base view model's failure or success handler.
 */
package com.symetia.android.myt.offers

import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.usecase.GetLoyaltyDetailsUseCase

import javax.inject.Inject

class LoyaltyDetailsViewModel @Inject constructor(
    var loyaltyDetailsUseCase: GetLoyaltyDetailsUseCase
) : BaseViewModel<String, LoyaltyDetailsResponse>() {

    override fun load(query: String, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        loyaltyDetailsUseCase(query, forceRefresh) {
            // Exactly one handler runs, depending on whether the use case failed or succeeded.
            it.either(::handleFailure, ::handleSuccess)
        }
    }
}
