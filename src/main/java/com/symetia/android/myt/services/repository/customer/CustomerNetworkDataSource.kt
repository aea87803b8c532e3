/*
 * Wraps the customer, orders and offers HTTP APIs as blocking calls that each return an Either of
 * Failure or a response model. Every public method builds one call on one of the three injected
 * APIs and hands it to request from NetworkDataSource, which turns it into the Either. No state is
 * kept between calls, so they can run in any order. A few methods shape their input first: they
 * split a comma-separated string, pick the NBN or the standard order endpoint, or merge a request
 * type into a parameter map.
 */
package com.symetia.android.myt.services.repository.customer

import com.symetia.android.myt.services.api.CustomerApi
import com.symetia.android.myt.services.api.OffersApi
import com.symetia.android.myt.services.api.OrdersApi
import com.symetia.android.myt.services.api.REQUEST_TYPE_KEY
import com.symetia.android.myt.services.model.AllowableActionPayload
import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.EncryptionDataRequest
import com.symetia.android.myt.services.model.GetSlotsRequest
import com.symetia.android.myt.services.model.LPAuthResponse
import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerNetworkDataSource @Inject constructor(
    private val customerApi: CustomerApi,
    private val ordersApi: OrdersApi,
    private val offersApi: OffersApi
) : NetworkDataSource() {

    /**
     * cac may hold several values joined by commas, so "a,b" is sent as the list [a, b]; nothing
     * is trimmed, so "a, b" gives " b" as the second entry.
     */
    fun services(cac: String): Either<Failure, CustomerHoldings> =
            request(customerApi.getServices(cac.split(",")))

    fun mediaOffers(): Either<Failure, MediaOffers> =
            request(offersApi.getMediaOffers())

    /**
     * Both order lookups return OrderCollections and send their ID list as given; they differ only
     * in which endpoint reads the IDs, CACs here and account UUIDs below.
     */
    fun getOrdersByCAC(ids: List<String>): Either<Failure, OrderCollections> =
            request(ordersApi.getOrdersByCAC(ids))

    fun getOrdersByAccountUUid(ids: List<String>): Either<Failure, OrderCollections> =
            request(ordersApi.getOrdersByAccountUUid(ids))

    /**
     * isNbnAppointment picks the NBN slot endpoint; both endpoints take the same order ID and
     * appointment ID, so the request model serves either path.
     */
    fun slots(request: GetSlotsRequest): Either<Failure, Slots> =
            request(if (request.isNbnAppointment) ordersApi.getNbnSlots(request.orderId, request.appointmentId)
            else ordersApi.getSlots(request.orderId, request.appointmentId))

    /**
     * Same NBN switch as slots, driven here by a plain flag; the result is typed Any, so callers
     * get no body model and rely only on Right versus Left.
     */
    fun reschedule(orderId: String, appointmentId: String, selectedSlot: AvailableSlot, isNbn: Boolean): Either<Failure, Any> =
            request(if (isNbn) ordersApi.rescheduleNbnAppointment(orderId, appointmentId, selectedSlot)
            else ordersApi.rescheduleAppointment(orderId, appointmentId, selectedSlot))

    fun getOrderDetail(orderId: String): Either<Failure, OrderDetail> =
            request(ordersApi.getOrderDetails(orderId))

    fun getCustomerProfile(): Either<Failure, CustomerProfile> =
            request(customerApi.getProfile())

    /**
     * paramsMap is sent with the request type added under REQUEST_TYPE_KEY.
     */
    fun getSessionEncryptedData(paramsWithReqType: EncryptionDataRequest): Either<Failure, EncryptedSessionData> =
            request(customerApi.encryptParams(paramsWithReqType.paramsMap + (REQUEST_TYPE_KEY to paramsWithReqType.requestType)))

    /**
     * accountUUID is forced non-null, so a payload without it throws a NullPointerException before
     * any request is built.
     */
    fun getAllowableActions(allowableActionPayload: AllowableActionPayload): Either<Failure, AllowableActionResponse> =
            request(customerApi.getAllowableActions(allowableActionPayload.accountUUID!!, allowableActionPayload.assetReferenceIds))

    fun getLoyaltyDetails(contactUUID: String): Either<Failure, LoyaltyDetailsResponse> =
        request(customerApi.getLoyaltyDetails(contactUUID))

    /**
     * Typed Any like reschedule; only success or failure is meaningful to callers.
     */
    fun activatePortInSim(serviceNumber: String): Either<Failure, Any> =
        request(ordersApi.activatePortInSim(serviceNumber))

    fun getEvdeDexAuth(): Either<Failure, LPAuthResponse> =
        request(customerApi.getEvdeDexAuth())
}
