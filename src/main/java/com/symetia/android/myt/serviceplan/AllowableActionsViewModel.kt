/*
 * Fetches allowable actions for a payload through the injected use case and hands each result to
 * the base class's failure or success handler.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.model.AllowableActionPayload
import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.usecase.AllowableActionsUseCase
import javax.inject.Inject

class AllowableActionsViewModel @Inject constructor(var actionsUseCase: AllowableActionsUseCase) : BaseViewModel<AllowableActionPayload,AllowableActionResponse>() {

    fun getAllowableActions(payload : AllowableActionPayload) {
        actionsUseCase.invoke(payload, onResult = {
            result -> result.either( ::handleFailure, ::handleSuccess)
        })
    }

    override fun onCleared() {
        // Cancels the use case's work before the base class's own cleanup runs.
        actionsUseCase.cancel()
        super.onCleared()
    }
}
