package com.symetia.android.myt.services.repository.usage

import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.repository.CacheTime
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsageRepository @Inject constructor(
    val usageNetworkDS: UsageNetworkDataSource
) : Repository() {

    fun internetDataUsage(
        serviceId: String,
        forceRefresh: Boolean = false
    ): Either<Failure, InternetDataUsage> {

        // The key includes the base URL, so entries for different base URLs never mix.
        val cacheKey = InternetDataUsage.createCacheKey(apiBaseUrl, serviceId)
        // The read uses the LONG limit. An entry older than SHORT but within LONG is not served
        // directly and is kept only as a failure fallback.
        val cachedResult = if (forceRefresh) null else
            findInCache<InternetDataUsage>(cacheKey, CacheTime.LONG)

        // A fresh cached value is served without going to the network
        if (cachedResult != null && !cachedResult.forceRefresh &&
            !cachedResult.isCacheExpired(CacheTime.SHORT)) {
            return Either.Right(cachedResult)
        }

        val firstNetworkTry = usageNetworkDS.internetDataUsage(serviceId)
        if (firstNetworkTry.isLeft) {
            // On a network failure fall back to any cached value that is not too old
            val savedResult = if (forceRefresh)
                // With forceRefresh nothing was read earlier, so the cache is read now.
                findInCache<InternetDataUsage>(cacheKey, CacheTime.LONG) else
                cachedResult
            if (savedResult != null) {
                return Either.Right(savedResult)
            }
        }

        // Only a Right is saved. A Left with no cached fallback is returned as is.
        firstNetworkTry.either({ }, { saveToCache(cacheKey, it) })
        return firstNetworkTry
    }

    fun mobileDataUsage(
        param: String,
        isShared: Boolean,
        isDavinci: Boolean,
        forceRefresh: Boolean = false
    ): Either<Failure, MobileDataUsage> {

        // Shared usage is keyed by billing account and plain usage by service, so the two kinds
        // for one param use different entries.
        val cacheKey = MobileDataUsage.createCacheKey(apiBaseUrl, param, !isShared)
        val cachedResult = if (forceRefresh) null else
            findInCache<MobileDataUsage>(cacheKey, CacheTime.LONG)

        // A fresh cached value is served without going to the network
        if (cachedResult != null && !cachedResult.forceRefresh &&
            !cachedResult.isCacheExpired(CacheTime.SHORT)) {
            return Either.Right(cachedResult)
        }

        val firstNetworkTry = usageNetworkDS.mobileDataUsage(
            param, isShared, isDavinci)
        if (firstNetworkTry.isLeft) {
            // On a network failure fall back to any cached value that is not too old
            val savedResult = if (forceRefresh)
                findInCache<MobileDataUsage>(cacheKey, CacheTime.LONG)
            else cachedResult
            if (savedResult != null) {
                return Either.Right(savedResult)
            }
        }

        firstNetworkTry.either({ }, { saveToCache(cacheKey, it) })
        return firstNetworkTry
    }

    // Reads the current user's cached entry for the key; null if missing or older than the given time
    private inline fun <reified T : Cacheable> findInCache(cacheKey: String, time: CacheTime): T? {
        val dao = databaseDS.baseDatabase.serviceCacheDao()
        // Entries are kept per user name, which is null when there is no current user.
        val userName = databaseDS.userAccountManager.currentUser?.userAccount?.userName
        val cache = dao.findByKey(userName, cacheKey) ?: return null
        val data = databaseDS.gson.fromJson(cache.value, T::class.java)
        // forceRefresh comes from the cache row, not the stored JSON.
        data.forceRefresh = cache.forceRefresh
        return if (data == null || data.isCacheExpired(time)) null else data
    }
}
