/*
 * Groups one service's media offers with its media entitlements under that serviceId.
 */
package com.symetia.android.myt.services.model

data class MediaOffersCollection (
    val serviceId: String,
    val mediaOffers: List<MediaOffer>,
    val entitlements: List<MediaEntitlement>
)
