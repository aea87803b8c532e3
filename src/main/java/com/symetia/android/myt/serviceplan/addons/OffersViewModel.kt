/*
 * Loads media offers through GetMediaOffersUseCase with a Unit query. It passes the result's
 * failure or success to the BaseViewModel handleFailure and handleSuccess, and cancels the use
 * case when the view model is cleared.
 */
package com.symetia.android.myt.serviceplan.addons

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.usecase.customer.GetMediaOffersUseCase
import javax.inject.Inject

class OffersViewModel @Inject constructor(var mediaOffersUseCase: GetMediaOffersUseCase) : BaseViewModel<Unit, MediaOffers>() {

    override fun load(query: Unit, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        mediaOffersUseCase(query, forceRefresh) { it.either(::handleFailure, ::handleSuccess) }
    }

    override fun onCleared() {
        mediaOffersUseCase.cancel()
        super.onCleared()
    }
}
