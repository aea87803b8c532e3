/*
 * Fetches appointment slots for an order through the injected use case and publishes the outcome
 * as a Resource. getSlots builds the request, and either sends each result to exactly one handler.
 * Each handler replaces the single live value with LOADED plus slots or FAILED plus the failure.
 */
package com.symetia.android.myt.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.symetia.android.myt.services.model.GetSlotsRequest
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.GetSlotsUseCase
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status

import javax.inject.Inject

class SlotViewModel @Inject constructor(var slots: GetSlotsUseCase) : ViewModel() {
    /**
     * Declared as read-only LiveData but created as MutableLiveData, because both handlers cast it
     * back to set values. Assigning any other LiveData here would make those casts throw.
     */
    var slotsLiveData: LiveData<Resource<Slots>> = MutableLiveData()

    fun getSlots(orderId: String, appointmentId: String, isNbnAppointment: Boolean) {
        this.slots(GetSlotsRequest(orderId, appointmentId, isNbnAppointment)) {
            it.either(::handleFailure, ::handleSuccess)
        }
    }

    private fun handleSuccess(response: Slots?) {
        (slotsLiveData as MutableLiveData<Resource<Slots?>>).value = Resource(status = Status.LOADED, data = response)
    }

    private fun handleFailure(failure: Failure) {
        (slotsLiveData as MutableLiveData<Resource<Slots?>>).value = Resource(status = Status.FAILED, failure = failure)
    }
}
