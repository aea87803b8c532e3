/*
 * Declares the Retrofit calls for orders: listing orders, fetching one order, reading appointment
 * slots and rescheduling, and resuming a port-in cutover. Each slot fetch returns Slots, and the
 * matching reschedule call posts one AvailableSlot to the sibling /slots path for the same order
 * and appointment. The NBN variants differ from the others only by the extra /nbn segment. Every
 * call is parsed into the ServiceResponse envelope.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.Slots
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

//For order collections
const val ORDER_LIST_API_URL = "/presentation/v1/mytelstra-mobile/order-management/orders"
const val ORDER_DETAIL_API_URL = "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}"

const val SLOTS_API_CALL = "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/appointments/{appointment-id}/available-slots"

const val RESCHEDULE_APPOINTMENT_API_CALL =
    "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/appointments/{appointment-id}/slots"

const val NBN_SLOTS_API_CALL =
    "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/nbn/appointments/{appointment-id}/available-slots"

const val RESCHEDULE_NBN_APPOINTMENT_API_CALL =
    "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/nbn/appointments/{appointment-id}/slots"

const val PORT_IN_SIM_API_CALL = "/presentation/v1/mytelstra-mobile/event-publisher/resume-cutover"

interface OrdersApi {

    /**
     * Both list methods call the same path and differ only in the query name. For example,
     * listOf("A","B") becomes ?customerAccountId=A&customerAccountId=B.
     */
    @GET(ORDER_LIST_API_URL)
    fun getOrdersByCAC(@Query("customerAccountId") customerAccountId: List<String>): Call<ServiceResponse<OrderCollections>>

    @GET(ORDER_LIST_API_URL)
    fun getOrdersByAccountUUid(@Query("accountUuid") accountUuid: List<String>): Call<ServiceResponse<OrderCollections>>

    @GET(ORDER_DETAIL_API_URL)
    fun getOrderDetails(@Path("orderId") orderId: String): Call<ServiceResponse<OrderDetail>>

    @GET(SLOTS_API_CALL)
    fun getSlots(
        @Path("orderId") orderId: String,
        @Path("appointment-id") appointmentId: String
    ): Call<ServiceResponse<Slots>>

    @GET(NBN_SLOTS_API_CALL)
    fun getNbnSlots(
        @Path("orderId") orderId: String,
        @Path("appointment-id") appointmentId: String
    ): Call<ServiceResponse<Slots>>

    /**
     * The Any? type leaves the payload untyped, so callers can rely only on the ServiceResponse
     * envelope and the HTTP status.
     */
    @POST(RESCHEDULE_APPOINTMENT_API_CALL)
    fun rescheduleAppointment(
        @Path("orderId") orderId: String,
        @Path("appointment-id") appointmentId: String,
        @Body selectedSlot: AvailableSlot
    ): Call<ServiceResponse<Any?>>

    @POST(RESCHEDULE_NBN_APPOINTMENT_API_CALL)
    fun rescheduleNbnAppointment(
        @Path("orderId") orderId: String,
        @Path("appointment-id") appointmentId: String,
        @Body selectedSlot: AvailableSlot
    ): Call<ServiceResponse<Any?>>

    /**
     * Sent as a form with a single serviceNumber field, not as a JSON body.
     */
    @FormUrlEncoded
    @POST(PORT_IN_SIM_API_CALL)
    fun activatePortInSim(@Field("serviceNumber") serviceNumber: String): Call<ServiceResponse<Any>>

}
