/*
 * Describes one media offer by its naming, type and category strings, with a reuptakeAllowed flag
 * and the product offers it bundles.
 */
package com.symetia.android.myt.services.model

data class MediaOffer(
    val externalId: String,
    val name: String,
    val displayName: String,
    val description: String,
    val type: String,
    val category: String,
    val reuptakeAllowed: Boolean,
    val productOffers: List<ProductOffer>
)
