package com.symetia.android.myt.services.repository

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject
import javax.inject.Named

abstract class Repository {
    @Inject
    @Named(API_BASE_URL_PARAM)
    lateinit var apiBaseUrl: String

    @Inject
    lateinit var databaseDS: DatabaseDataSource

    /**
     * Stores data under key for the current user, tagged with its class name (see
     * DatabaseDataSource.save).
     */
    fun saveToCache(key: String, data: Cacheable) = databaseDS.save(key, data)

    /**
     * Entries newer than SHORT are served without a network call. Entries up to LONG old are kept
     * only as a fallback when the network fails. A stored forceRefresh flag always forces a
     * network attempt.
     */
    private inline fun <reified T : Cacheable> fetchData(
        key: String,
        networkCall: () -> Either<Failure, T>,
        forceRefresh: Boolean
    ): Either<Failure, T> {
        var cache: T? = null

        //read cache if force refresh is not set
        if (!forceRefresh) {
            // With no current user, userId is null, and "userId = null" never matches in SQL, so
            // nothing is read.
            val userName = databaseDS.userAccountManager.currentUser?.userAccount?.userName
            cache = databaseDS.baseDatabase.serviceCacheDao().findByKey(userName, key)?.let { serviceCache ->
                val cached = GsonInstrumentation.fromJson(databaseDS.gson, serviceCache.value, T::class.java)
                cached.forceRefresh = serviceCache.forceRefresh
                // entries older than the long cache time are dropped
                if (cached == null || cached.isCacheExpired(CacheTime.LONG)) null else cached
            }
            //Return cached data if exists and not expired
            cache?.let {
                if (!it.forceRefresh && !it.isCacheExpired(CacheTime.SHORT)) {
                    return Either.Right(it)
                }
            }
        }

        //fetch from network
        return networkCall().apply {
            //if there is an error we should still return cached data,
            //reading it here when force refresh skipped the first read
            if (isLeft) {
                // The first read was skipped under forceRefresh, so the fallback copy is loaded
                // only here.
                if (forceRefresh) {
                    //read possibly stale data
                    val userName = databaseDS.userAccountManager.currentUser?.userAccount?.userName
                    cache = databaseDS.baseDatabase.serviceCacheDao().findByKey(userName, key)?.let { serviceCache ->
                        val cached = GsonInstrumentation.fromJson(databaseDS.gson, serviceCache.value, T::class.java)
                        cached.forceRefresh = serviceCache.forceRefresh
                        if (cached == null || cached.isCacheExpired(CacheTime.LONG)) null else cached
                    }
                }
                // This returns from fetchData itself, so stale data wins over the error and is not
                // saved again.
                cache?.let { return Either.Right(it) }
            }
        }.apply {
            //except for error result, save it to db.
            either(
                {
                    //errors are not cached
                }, {
                    // Replaces any existing row with this key.
                    databaseDS.save(key, it)
                }
            )
        }
    }
}
