/*
 * Posts a reschedule request through PostSlotUseCase and publishes the result on
 * rescheduleLiveData: LOADED with the requested slot, or FAILED with the failure. callReschedule
 * pushes a chosen slot onto rescheduleListener. Both fields are exposed as LiveData and cast back
 * to MutableLiveData to assign value, which LiveData allows only on the main thread.
 */
package com.symetia.android.myt.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.RescheduleOrderRequest
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.PostSlotUseCase
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status

import javax.inject.Inject

class RescheduleViewModel @Inject constructor(var slots: PostSlotUseCase) : ViewModel() {

    var rescheduleLiveData: LiveData<Resource<AvailableSlot>> = MutableLiveData()
    var rescheduleListener: LiveData<AvailableSlot> = MutableLiveData()
    private lateinit var availableSlot: AvailableSlot

    fun postSlot(body: RescheduleOrderRequest) {
        // Kept because the success callback receives no slot, so the booked slot must come from
        // here.
        availableSlot = body.slot
        // either sends a Failure to handleFailure and a success to handleSuccess. availableSlot is
        // set on the line above, so it is ready even if the callback runs before invoke returns.
        slots.invoke(body) { it.either(::handleFailure, ::handleSuccess) }
    }

    fun callReschedule(selectedSlot: AvailableSlot) {
        (rescheduleListener as MutableLiveData<AvailableSlot>).value = selectedSlot
    }

    private fun handleSuccess(success: Any?) {
        (rescheduleLiveData as MutableLiveData<Resource<AvailableSlot?>>).value = Resource(Status.LOADED, availableSlot)
    }

    private fun handleFailure(failure: Failure) {
        (rescheduleLiveData as MutableLiveData<Resource<AvailableSlot?>>).value = Resource(Status.FAILED, failure)
    }
}
