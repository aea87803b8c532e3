/*
 * Runs the port-in SIM use case with the query string; on success it publishes that same query as
 * the result, and failures go to handleFailure.
 */
package com.symetia.android.myt.orders

import com.symetia.android.myt.main.BaseViewModel
import com.symetia.android.myt.services.usecase.PortInSimUseCase

import javax.inject.Inject

class PortInSimViewModel @Inject constructor(var portInSimActivation: PortInSimUseCase) : BaseViewModel<String, String>() {
    public override fun load(query: String, forceRefresh: Boolean) {
        super.load(query, forceRefresh)
        portInSimActivation(query) {
            it.either(::handleFailure){
                handleSuccess(query)
            }}}
}
