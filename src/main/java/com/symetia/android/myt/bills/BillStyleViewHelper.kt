/*
 * Maps a card type string to an icon drawable and accessibility text. Each call writes both fields
 * on the single CardTypeDescription instance and returns that same instance, so a result kept from
 * an earlier call changes when the function runs again.
 */
package com.symetia.android.myt.bills

import android.content.Context
import com.symetia.android.myt.R

fun getPaymentCardDetails(cardType: String, context: Context): CardTypeDescription {
    return when (cardType) {
        "VISA" -> {
            CardTypeDescription.resourceId = R.drawable.ic_visa
            CardTypeDescription.contentDescription = context.getString(R.string.visa_card)
            CardTypeDescription
        }
        "MASTER_CARD" -> {
            CardTypeDescription.resourceId = R.drawable.ic_master_card
            CardTypeDescription.contentDescription = context.getString(R.string.master_card)
            CardTypeDescription
        }
        "AMEX" -> {
            CardTypeDescription.resourceId = R.drawable.ic_amex
            CardTypeDescription.contentDescription = context.getString(R.string.amex_card)
            CardTypeDescription
        }
        else -> {
            CardTypeDescription.resourceId = R.drawable.white_background
            CardTypeDescription.contentDescription = context.getString(R.string.no_payment_card)
            CardTypeDescription
        }
    }
}
