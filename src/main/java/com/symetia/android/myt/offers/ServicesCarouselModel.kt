/*
 * Pairs a card's payload with its CardType and an optional count.
 */
package com.symetia.android.myt.offers

import com.symetia.android.myt.serviceplan.CardType

data class ServicesCarouselModel(
        val data:Any,
        val cardType: CardType,
        val typeCount: Int?)
