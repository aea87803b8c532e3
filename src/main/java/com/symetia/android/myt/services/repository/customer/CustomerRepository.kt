/*
 * Serves customer data (holdings, orders, order detail, profile, media offers, allowable actions,
 * loyalty details and an auth token) by combining a network data source with a JSON cache that is
 * read per signed-in user. Each cached getter reads the cache through getCachedData with the LONG
 * window. It returns that entry directly only when the entry is unflagged and within SHORT;
 * otherwise it calls the network. On network failure it falls back to any entry still within LONG,
 * and on success it saves the response under the same key. The other methods go straight to the
 * network or database source without caching.
 */
package com.symetia.android.myt.services.repository.customer

import com.symetia.android.myt.services.model.AllowableActionPayload
import com.symetia.android.myt.services.model.AllowableActionResponse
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
import com.symetia.android.myt.services.model.RescheduleOrderRequest
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerRepository @Inject constructor(
        val customerNetworkDS: CustomerNetworkDataSource
) : Repository() {

    /**
     * Reads the cached entry for [cacheKey] of the current user; returns null when
     * there is none or it is older than [time].
     */
    private fun <T : Cacheable> getCachedData(cacheKey: String, type: Class<T>, time: CacheTime): Cacheable? {
        val dao = databaseDS.baseDatabase.serviceCacheDao()
        val userName = databaseDS.userAccountManager.currentUser?.userAccount?.userName
        // The lookup takes the current user name along with the key. With no signed-in user, the
        // null name is passed as is.
        val cache = dao.findByKey(userName, cacheKey) ?: return null
        val cacheable = databaseDS.gson.fromJson(cache.value, type)
        // The stored row's refresh flag is copied onto the deserialized object so that callers can
        // test cacheable.forceRefresh.
        cacheable.forceRefresh = cache.forceRefresh
        return if (cacheable == null || cacheable.isCacheExpired(time)) null else cacheable
    }

    /**
     * With forceRefresh true, the cache is never served first; it is only read after a network
     * failure.
     */
    fun services(
            cac: String,
            forceRefresh: Boolean = false
    ): Either<Failure, CustomerHoldings> {
        val cacheKey = CustomerHoldings.createCacheKey(apiBaseUrl, cac)
        var cacheable: Cacheable? = null
        // The read uses the LONG window so that the same value can also act as the fallback after
        // a failed network call. It is served at once only when it is also within SHORT and not
        // flagged.
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey, CustomerHoldings::class.java, CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                // The cast holds because getCachedData deserialized the entry with
                // CustomerHoldings::class.java.
                return Either.Right(cacheable) as Either<Failure, CustomerHoldings>
            }
        }
        // Reached when forceRefresh is set, when nothing usable is cached, when the entry is
        // flagged, or when the entry is past SHORT.
        val result = customerNetworkDS.services(cac)
        if (result.isLeft) {
            // A forced refresh skipped the earlier read, so the cache is read here only as a
            // fallback, and the entry's refresh flag is not checked.
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey, CustomerHoldings::class.java, CacheTime.LONG)
            }
            // Example: forceRefresh false, an entry past SHORT but within LONG, and a failed
            // network call. The stale entry is returned as Right and the failure is dropped.
            if (cacheable != null) {
                return Either.Right(cacheable) as Either<Failure, CustomerHoldings>
            }
        }
        // Only a Right result is saved. A Left reaches the caller only when no cached entry within
        // LONG exists.
        result.either({}, { saveToCache(cacheKey, it) })
        return result
    }

    /**
     * Delegates to databaseDS and returns its result unchanged.
     */
    fun updateForceRefreshStatus(userId: String, type: String, status: Boolean): Either<Failure, Unit>{
        return databaseDS.updateForceRefreshStatus(userId,type,status)
    }

    /**
     * Same cache-then-network flow as services. The key is derived from the whole ids list.
     */
    fun getOrdersByCAC(ids: List<String>, forceRefresh: Boolean = false): Either<Failure, OrderCollections> {
        val cacheKey = OrderCollections.createCacheKey(apiBaseUrl, ids)
        var cacheable: Cacheable? = null
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey, OrderCollections::class.java,CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, OrderCollections>
            }
        }
        val orderCollections = customerNetworkDS.getOrdersByCAC(ids)
        if (orderCollections.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey, OrderCollections::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, OrderCollections>
        }
        orderCollections.either({}, { saveToCache(cacheKey, it) })
        return orderCollections
    }

    /**
     * Not cached: every call goes to the network.
     */
    fun getOrdersByAccountUUid(ids: List<String>): Either<Failure, OrderCollections> {
        return customerNetworkDS.getOrdersByAccountUUid(ids)
    }

    /**
     * Not cached: every call goes to the network.
     */
    fun slots(request: GetSlotsRequest): Either<Failure, Slots> {
        return customerNetworkDS.slots(request)
    }

    /**
     * The request object is unpacked into its four fields.
     */
    fun reschedule(rescheduleOrderRequest: RescheduleOrderRequest): Either<Failure, Any> {
        return customerNetworkDS.reschedule(rescheduleOrderRequest.orderId, rescheduleOrderRequest.appointmentId, rescheduleOrderRequest.slot, rescheduleOrderRequest.isNbnAppointment)
    }

    /**
     * Same cache-then-network flow, keyed by the request string.
     */
    fun orderDetail(request: String, forceRefresh: Boolean = false): Either<Failure, OrderDetail> {

        val cacheKey = OrderDetail.createCacheKey(apiBaseUrl, request)
        var cacheable: Cacheable? = null

        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey, OrderDetail::class.java,CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, OrderDetail>
            }
        }
        val orderDetailResult = customerNetworkDS.getOrderDetail(request)
        if (orderDetailResult.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey, OrderDetail::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, OrderDetail>
        }
        orderDetailResult.either({}, { saveToCache(cacheKey, it) })
        return orderDetailResult
    }

    /**
     * Same cache-then-network flow. userName is used only to build the cache key.
     */
    fun getCustomerProfile(userName: String, forceRefresh: Boolean): Either<Failure, CustomerProfile> {
        val cacheKey = CustomerProfile.createCacheKey(apiBaseUrl, userName)
        var cacheable: Cacheable? = null

        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey,
                    CustomerProfile::class.java, CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, CustomerProfile>
            }
        }
        // The network call takes no user argument, so the profile fetched is whatever the network
        // source resolves, regardless of userName.
        val customerProfileResult = customerNetworkDS.getCustomerProfile()
        if (customerProfileResult.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey,
                        CustomerProfile::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, CustomerProfile>
        }
        customerProfileResult.either({}, { saveToCache(cacheKey, it) })
        return customerProfileResult
    }

    /**
     * The key depends on apiBaseUrl alone; the current user still enters through the lookup in
     * getCachedData.
     */
    fun mediaOffers(forceRefresh: Boolean = false): Either<Failure, MediaOffers> {
        val cacheKey = MediaOffers.createCacheKey(apiBaseUrl)
        var cacheable: Cacheable? = null
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey,
                    MediaOffers::class.java, CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, MediaOffers>
            }
        }
        val mediaOffers = customerNetworkDS.mediaOffers()
        if (mediaOffers.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey,
                        MediaOffers::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, MediaOffers>
        }
        mediaOffers.either({}, { saveToCache(cacheKey, it) })
        return mediaOffers
    }

    /**
     * Not cached: every call goes to the network source with the request as given.
     */
    fun encryptParamsForSso(paramsWithRequestType: EncryptionDataRequest): Either<Failure, EncryptedSessionData> {
        return customerNetworkDS.getSessionEncryptedData(paramsWithRequestType)
    }

    /**
     * Same cache-then-network flow, keyed by the whole payload through
     * AllowableActionResponse.createCacheKey.
     */
    fun allowableActions(
            allowableActionPayload: AllowableActionPayload,
            forceRefresh: Boolean = false
    ): Either<Failure, AllowableActionResponse> {
        val cacheKey = AllowableActionResponse.createCacheKey(apiBaseUrl, allowableActionPayload)
        var cacheable: Cacheable? = null
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey,
                    AllowableActionResponse::class.java, CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                    !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, AllowableActionResponse>
            }
        }
        val allowableActions = customerNetworkDS.getAllowableActions(allowableActionPayload)
        if (allowableActions.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey,
                        AllowableActionResponse::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, AllowableActionResponse>
        }
        allowableActions.either({}, { saveToCache(cacheKey, it) })
        return allowableActions
    }

    /**
     * Same cache-then-network flow, keyed by contactUUID.
     */
    fun getLoyaltyDetails(contactUUID : String, forceRefresh: Boolean = false) : Either<Failure, LoyaltyDetailsResponse>{
        val cacheKey = LoyaltyDetailsResponse.createCacheKey(apiBaseUrl, contactUUID)
        var cacheable: Cacheable? = null
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey,
                LoyaltyDetailsResponse::class.java, CacheTime.LONG)
            if (cacheable != null && !cacheable.forceRefresh &&
                !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, LoyaltyDetailsResponse>
            }
        }
        val loyaltyDetails = customerNetworkDS.getLoyaltyDetails(contactUUID)
        if (loyaltyDetails.isLeft) {
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey,
                    LoyaltyDetailsResponse::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, LoyaltyDetailsResponse>
        }
        loyaltyDetails.either({}, { saveToCache(cacheKey, it) })
        return loyaltyDetails
    }

    /**
     * Not cached: each call goes straight to the network source.
     */
    fun activatePortInSim(serviceNumber: String): Either<Failure, Any> {
        return customerNetworkDS.activatePortInSim(serviceNumber)
    }

    fun getEvdeDexAuth(forceRefresh: Boolean = false): Either<Failure, LPAuthResponse>{
        // The key is apiBaseUrl plus a fixed path rather than a createCacheKey helper, so there is
        // one entry per base URL for each user lookup.
        val cacheKey = apiBaseUrl + "/presentation/v1/mytelstra-mobile/dashboard/user-profile/auth-token"
        var cacheable: Cacheable? = null
        if (!forceRefresh) {
            cacheable = getCachedData(cacheKey,
                LPAuthResponse::class.java, CacheTime.LONG)
            // The token response is cached like the other data, so an unflagged entry within SHORT
            // is returned without any network call.
            if (cacheable != null && !cacheable.forceRefresh &&
                !cacheable.isCacheExpired(CacheTime.SHORT)
            ) {
                return Either.Right(cacheable) as Either<Failure, LPAuthResponse>
            }
        }
        val evdeDexAuth = customerNetworkDS.getEvdeDexAuth()
        if (evdeDexAuth.isLeft) {
            // After a failed forced refresh, an entry older than SHORT but within LONG is still
            // returned as Right.
            if (forceRefresh) {
                cacheable = getCachedData(cacheKey,
                    LPAuthResponse::class.java, CacheTime.LONG)
            }
            if (cacheable != null) return Either.Right(cacheable) as Either<Failure, LPAuthResponse>
        }
        // A fresh token is saved under the fixed key, replacing what the next call will read.
        evdeDexAuth.either({}, { saveToCache(cacheKey, it) })
        return evdeDexAuth
    }

}
