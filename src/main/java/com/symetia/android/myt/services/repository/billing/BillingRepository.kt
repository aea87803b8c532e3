/*
 * Serves billing data through a cache-first layer over BillingNetworkDataSource. Each read method
 * builds a cache key and tries the current user's service cache, stored as Gson JSON. It goes to
 * the network only when that copy is missing, flagged or past the short expiry, and on success
 * writes the fresh response back with the long expiry. When the network fails, a cached copy still
 * within the long expiry is returned as a Right instead of the Failure. The two write operations,
 * updatePaymentMethod and payment, skip the cache and pass straight to the network layer.
 */
package com.symetia.android.myt.services.repository.billing

import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingRepository @Inject constructor(val billingNetworkRepo: BillingNetworkDataSource) :
    Repository() {

    /**
     * query is appended verbatim to the URL path to form the cache key, so each distinct query has
     * its own entry. forceRefresh true skips the first cache read but still allows the cache as a
     * fallback when the network fails.
     */
    fun accountDetails(query: String, forceRefresh: Boolean = false): Either<Failure, BillingAccountDetails> {
        val key = "$apiBaseUrl/mytelstra-mobile-api/v1/postpaid-billing-details/$query"
        var cacheData: BillingAccountDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            // Looks up the row for the current user's userName and key, decodes its JSON into the
            // model and copies the row's forceRefresh flag onto it. It then drops the object,
            // leaving cacheData null, when isCacheExpired reports it expired against
            // CacheTime.LONG.
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, BillingAccountDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            // Two-tier check: a copy kept by the LONG filter is served without a network call only
            // if it is also fresh against CacheTime.SHORT and not flagged forceRefresh. A copy
            // past SHORT but within LONG is not returned here, yet stays in cacheData as the
            // fallback below.
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        // Reached when the cache was skipped, empty, flagged or past SHORT; the network result
        // comes back directly from this call.
        val result = billingNetworkRepo.accountDetails(query)
        if (result.isLeft) {
            // The cache is read here only when forceRefresh skipped the first lookup; otherwise
            // cacheData already holds whatever the LONG filter kept, possibly null.
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, BillingAccountDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            // On a network failure fall back to a cached copy that is still within the long expiry
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        // Only a Right result is written back; a Failure writes nothing. The write uses the LONG
        // expiry and passes null as the fourth argument.
        result.either({ }, { rs: BillingAccountDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        // Holds either a fresh Right or a Left for which no cached fallback existed, so callers
        // still see the Failure in that case.
        return result
    }

    /**
     * Same cache flow as accountDetails, but the key comes from
     * DigitalReceiptDetails.createCacheKey over apiBaseUrl and queryMap rather than an inline URL.
     */
    fun digitalReceiptDetails(queryMap: HashMap<String, String>, forceRefresh: Boolean = false): Either<Failure, DigitalReceiptDetails> {
        val key = DigitalReceiptDetails.createCacheKey(apiBaseUrl, queryMap)
        var cacheData: DigitalReceiptDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, DigitalReceiptDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        // queryMap is passed unchanged to the network call, so the request and the cache key are
        // built from the same map.
        val result = billingNetworkRepo.digitalReceiptDetails(queryMap)
        if (result.isLeft) {
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, DigitalReceiptDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        result.either({ }, { rs: DigitalReceiptDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        return result
    }

    /**
     * Same cache flow as accountDetails, keyed by PaymentHistoryDetails.createCacheKey over
     * apiBaseUrl and queryMap, with the map also passed unchanged to the network call.
     */
    fun paymentHistoryDetails(queryMap: HashMap<String, String>, forceRefresh: Boolean = false): Either<Failure, PaymentHistoryDetails> {
        val key = PaymentHistoryDetails.createCacheKey(apiBaseUrl, queryMap)
        var cacheData: PaymentHistoryDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, PaymentHistoryDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        val result = billingNetworkRepo.paymentHistoryDetails(queryMap)
        if (result.isLeft) {
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, PaymentHistoryDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            // As in the other readers, a fallback copy is wrapped in a new Right, so callers
            // cannot tell it from a network response by type.
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        result.either({ }, { rs: PaymentHistoryDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        return result
    }

    /**
     * Takes no argument, so each user has a single fixed-URL key for payment methods.
     */
    fun paymentMethodDetails(forceRefresh: Boolean = false): Either<Failure, PaymentMethodsDetails> {
        val key = "$apiBaseUrl/presentation/v1/mytelstra-mobile/payments/payment-methods"
        var cacheData: PaymentMethodsDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, PaymentMethodsDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        // The network method is named paymentMethodsDetails, with an s, unlike this method.
        val result = billingNetworkRepo.paymentMethodsDetails()
        if (result.isLeft) {
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, PaymentMethodsDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        result.either({ }, { rs: PaymentMethodsDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        return result
    }

    /**
     * Same cache flow as accountDetails, keyed by SubscriptionDetails.createCacheKey over
     * apiBaseUrl and accountUuid, so each account UUID has its own entry.
     */
    fun subscriptionDetails(accountUuid: String, forceRefresh: Boolean = false): Either<Failure, SubscriptionDetails> {
        val key = SubscriptionDetails.createCacheKey(apiBaseUrl, accountUuid)
        var cacheData: SubscriptionDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, SubscriptionDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        val result = billingNetworkRepo.subscriptionDetails(accountUuid)
        if (result.isLeft) {
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, SubscriptionDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        result.either({ }, { rs: SubscriptionDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        return result
    }

    /**
     * The client token is cached like the other reads. A repeat call while the stored copy is
     * within CacheTime.SHORT and unflagged returns it without contacting the network. After a
     * network failure, a copy up to CacheTime.LONG old is returned.
     */
    fun clientTokenDetails(forceRefresh: Boolean = false): Either<Failure, ClientTokenDetails> {
        val key = "$apiBaseUrl/presentation/v1/mytelstra-mobile/payments/client-token"
        var cacheData: ClientTokenDetails? = null
        val expiredTime = CacheTime.LONG

        if (!forceRefresh) {
            cacheData = databaseDS.baseDatabase.serviceCacheDao()
                .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                ?.let { cache -> databaseDS.gson.fromJson(cache.value, ClientTokenDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                ?.takeIf { !it.isCacheExpired(expiredTime) }
            if (cacheData != null && !cacheData.forceRefresh && !cacheData.isCacheExpired(CacheTime.SHORT)) {
                return Either.Right(cacheData)
            }
        }

        // Like paymentMethodDetails, the network call takes no argument, so the fixed URL key is
        // shared by every call for the same user.
        val result = billingNetworkRepo.clientTokenDetails()
        if (result.isLeft) {
            if (forceRefresh) {
                cacheData = databaseDS.baseDatabase.serviceCacheDao()
                    .findByKey(databaseDS.userAccountManager.currentUser?.userAccount?.userName, key)
                    ?.let { cache -> databaseDS.gson.fromJson(cache.value, ClientTokenDetails::class.java).apply { this.forceRefresh = cache.forceRefresh } }
                    ?.takeIf { !it.isCacheExpired(expiredTime) }
            }
            if (cacheData != null) {
                return Either.Right(cacheData)
            }
        }
        result.either({ }, { rs: ClientTokenDetails ->
            databaseDS.updateToCache(key, expiredTime, rs, null)
        })
        return result
    }

    /**
     * Passed straight to the network layer; it neither reads nor updates any cache entry. A cached
     * paymentMethodDetails copy keeps its earlier contents until it expires or a forceRefresh read
     * replaces it.
     */
    fun updatePaymentMethod(updatePaymentMethodRequest: UpdatePaymentMethodRequest) : Either<Failure, UpdatedPaymentMethodsDetails> {
        return billingNetworkRepo.updatePaymentMethod(updatePaymentMethodRequest)
    }

    /**
     * Passed through uncached; a Failure from the network is returned as is, with no fallback.
     */
    fun payment(paymentRequestByTid: PaymentRequestByTid) : Either<Failure, PaymentResponseModel> {
        return billingNetworkRepo.payment(paymentRequestByTid)
    }
}
