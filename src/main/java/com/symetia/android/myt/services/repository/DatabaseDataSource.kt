package com.symetia.android.myt.services.repository

import com.google.gson.Gson
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseDataSource @Inject constructor(val gson: Gson, val baseDatabase: BaseDatabase) {

    @Inject
    lateinit var userAccountManager: UserAccountManager

    /**
     * Stores the Gson JSON of data under key, tagged with the current user's name (null when
     * nobody is signed in) and the runtime class's simple name.
     */
    fun save(key: String, data: Cacheable) {
        val value = gson.toJson(data)
        val userName = userAccountManager.currentUser?.userAccount?.userName
        val className = data::class.java.simpleName
        baseDatabase.serviceCacheDao().save(ServiceCache(key, value, userName, className))
    }

    /**
     * Writes a fresh network result back to the cache, replacing the row for key. Like save, the
     * row carries the user's name and the data's class name, which the forceRefresh update of
     * updateForceRefreshStatus matches on. cacheTime is the age readers accept for the entry (the
     * entry itself stores only the data's timestamp); userId names the owner when it is not the
     * current user.
     */
    fun updateToCache(key: String, cacheTime: CacheTime, data: Cacheable, userId: String?) {
        val userName = userId ?: userAccountManager.currentUser?.userAccount?.userName
        baseDatabase.serviceCacheDao().save(ServiceCache(key, gson.toJson(data), userName, data::class.java.simpleName))
    }

    /**
     * Gives null when no row exists for this user and key, or when the entry reports itself
     * expired for cacheTime. The stored forceRefresh flag is copied onto the decoded object before
     * the expiry check.
     */
    private inline fun <reified T : Cacheable> find(key: String, cacheTime: CacheTime): T? {
        val userName = userAccountManager.currentUser?.userAccount?.userName
        val serviceCache = baseDatabase.serviceCacheDao().findByKey(userName, key)
        return if (serviceCache != null) {
            val json = serviceCache.value
            val cacheable = gson.fromJson(json, T::class.java)
            cacheable.forceRefresh = serviceCache.forceRefresh
            if (cacheable?.isCacheExpired(cacheTime) == false) {
                cacheable
            } else null
        } else null
    }

    /**
     * To update the force refresh flag for a certain type of data
     *
     * @param userId user of the cache to be updated
     * @param type type of the cache to be updated
     * @param status the new value of the flag
     */
    fun updateForceRefreshStatus(userId: String, type: String, status: Boolean): Either<Failure, Unit> {
        val result = baseDatabase.serviceCacheDao().update(userId, type, status)
        // A count above zero means at least one row matched; zero matches is reported as
        // DatabaseError.
        return if (result > 0) {
            Either.Right(Unit)
        } else {
            Either.Left(Failure.DatabaseError())
        }
    }
}
