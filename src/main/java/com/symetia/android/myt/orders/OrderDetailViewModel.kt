/*
 * Loads one order's detail through the injected use case and publishes it on orderDetailLiveData
 * as a Resource, which moves from LOADING to LOADED or FAILED when the callback resolves. It also
 * passes an appointment milestone to CalendarEventHelper in one of two ways: it writes the
 * appointment through the app's content resolver and reports on addToCalendarEvent, or it returns
 * an Intent for the caller to launch.
 */
package com.symetia.android.myt.orders

import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.symetia.android.myt.helper.CalendarEventHelper
import com.symetia.android.myt.main.MySymetiaApp
import com.symetia.android.myt.services.model.Milestone
import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.usecase.GetOrderDetailUseCase
import com.symetia.android.myt.services.util.SingleLiveEvent
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status

import javax.inject.Inject

class OrderDetailViewModel @Inject constructor(
    var orderDetail: GetOrderDetailUseCase,
    var application: MySymetiaApp
) : AndroidViewModel(application) {

    var orderDetailLiveData: MutableLiveData<Resource<OrderDetail>> = MutableLiveData()
    var addToCalendarEvent: SingleLiveEvent<Long> = SingleLiveEvent()

    fun loadOrderDetails(orderId: String, forceRefresh: Boolean = false) {
        // LOADING is set before the call, so observers see it before the callback replaces it with
        // LOADED plus the detail or FAILED plus the failure.
        orderDetailLiveData.value = Resource(Status.LOADING)
        orderDetail.invoke(orderId, forceRefresh) { result ->
            result.either(::handleFailure, ::handleSuccess)
        }
    }

    private fun handleSuccess(response: OrderDetail?) {
        orderDetailLiveData.value = Resource(Status.LOADED, response)
    }

    private fun handleFailure(failure: Failure) {
        orderDetailLiveData.value = Resource(Status.FAILED, failure)
    }

    fun addToCalendar(appointmentMilestone: Milestone) {
        val contentResolver = application.contentResolver
        CalendarEventHelper.addAppointmentToCalendar(contentResolver, appointmentMilestone, addToCalendarEvent)
    }

    fun addToCalendarThroughIntent(appointmentMilestone: Milestone): Intent? {
        return CalendarEventHelper.addAppointmentToCalendar(appointmentMilestone)
    }
}
