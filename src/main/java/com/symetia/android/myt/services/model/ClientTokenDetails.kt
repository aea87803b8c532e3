/*
 * Parcelable holder of a ClientToken that extends Cacheable and supplies its two cache times.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClientTokenDetails(
    val clientToken: ClientToken
) : Cacheable(), Parcelable {
    /**
     * 60 × 1000 = 60,000.
     */
    override fun getShortCacheTime(): Long = 60 * 1000L

    /**
     * 15 × 60 × 1000 = 900,000, fifteen times the short time.
     */
    override fun getLongCacheTime(): Long = 15 * 60 * 1000L
}
