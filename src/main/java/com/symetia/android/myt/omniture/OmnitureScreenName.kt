/*
 * Analytics screen names as string constants, grouped by feature.
 */
package com.symetia.android.myt.omniture

object OmnitureScreenName {
    const val MOBILE_SERVICE_SUMMARY = "Mobile Summary"
    const val PEACE_OF_MIND = "Used all your data? No worries"

    const val CHOOSE_PAYMENT_METHOD = "Choose payment method"

    // Card Manager and Failed Payment
    const val CARD_DETAILS_ERROR = "Card details update error"
    /**
     * Braintree errors have their own screen name, so card updates have two separate error labels.
     */
    const val CARD_DETAILS_BRAINTREE_ERROR = "Card details update braintree error"
    const val CARD_DETAILS_UPDATE_FORM = "Card details update form"
    const val CARD_DETAILS_UPDATE_SUCCESS = "Card details update success"

    /**
     * Failed-payment screens follow the card-update set and add details and saved-card
     * confirmation steps.
     */
    const val FAILED_PAYMENT_ERROR = "Failed payment error"
    const val FAILED_PAYMENT_BRAINTREE_ERROR = "Failed payment braintree error"
    const val FAILED_PAYMENT_DETAILS = "Failed payment details"
    const val FAILED_PAYMENT_CARD_DETAILS = "Failed payment card details form"
    const val FAILED_PAYMENT_SUCCESS = "Failed payment success"
    /**
     * Uses the plural "payments", unlike the other failed-payment names.
     */
    const val FAILED_PAYMENT_SAVED_CARD_CONFIRMATION = "Failed payments saved card confirmation"
}
