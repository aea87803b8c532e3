/*
 * Wraps a list of user profiles as a parcelable value the cache layer can store, sharing the
 * holdings model's long and short cache times.
 */
package com.symetia.android.myt.services.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the creator, which lint does not see.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerProfile(val userProfile: List<UserProfile>):Cacheable(), Parcelable {
    companion object{
        fun empty(): CustomerProfile {
            return CustomerProfile(emptyList())
        }

        /**
         * Key is the user-profile endpoint URL with the username merged in under userName.
         */
        fun createCacheKey(baseUrl: String, username: String): String {
            val url = baseUrl + "/presentation/v1/mytelstra-mobile/dashboard/user-profile"
            val params = hashMapOf<String, String>()
            params["userName"] = username
            return NetworkUtil.updateUrlWithMap(url, params)
        }
    }

    // 30 days
    override fun getLongCacheTime(): Long = 2592000000L
    // 1 hour
    override fun getShortCacheTime(): Long = 3600000L
}
