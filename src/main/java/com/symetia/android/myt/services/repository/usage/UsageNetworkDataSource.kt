/*
 * Fetches internet and mobile data usage through the injected usage API, wrapping each call with
 * the inherited request helper into an Either of Failure or the usage model. Mobile usage picks
 * one of three endpoints from two flags.
 */
package com.symetia.android.myt.services.repository.usage

import com.symetia.android.myt.services.api.UsageApi
import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsageNetworkDataSource @Inject
constructor(
    val usageApi: UsageApi
) : NetworkDataSource() {

    fun internetDataUsage(serviceId: String):
            Either<Failure, InternetDataUsage> {
        return request(usageApi.getInternetDataUsage(serviceId))
    }

    fun mobileDataUsage(
        param: String,
        isShared: Boolean,
        isDavinci: Boolean
    ): Either<Failure, MobileDataUsage> {
        // The Davinci flag is checked first and overrides isShared, so isDavinci=true with
        // isShared=false still calls the Davinci shared endpoint.
        if (isDavinci) {
            return request(usageApi.getDavinciMobileSharedDataUsage(param))
        } else if (isShared) {
            return request(usageApi.getMobileSharedDataUsage(param))
        } else {
            return request(usageApi.getMobileDataUsage(param))
        }
    }
}
