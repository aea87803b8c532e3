/*
 * Analytics component labels as string constants, mixing spaced phrases and camel-case
 * identifiers.
 */
package com.symetia.android.myt.omniture

object OmnitureComponentName {
    const val DATA_LOAD_SUCCESS = "Data Loaded successfully"

    const val LEGACY_USER = "Legacy user"

    const val MEDIA_SUBSCRIPTIONS = "Media subscription"

    const val DEBIT = "Debit"
    const val REFUND = "Refund"
    const val ORDER = "Order"

    /**
     * These three alert names are camel-case identifiers rather than phrases.
     */
    const val NO_FAILED_PAYMENT = "noFailedPaymentAlert"
    const val SUBSCRIPTION_ALERT = "subscriptionAlert"
    const val PAYMENT_ALERT = "paymentAlert"

    /**
     * Matches the opening words of OmnitureAction.ADDON_CALL_TO_ACTION.
     */
    const val CALL_TO_ACTION = "call to action"
    const val ADDON = "Addon"

    const val PAYMENT_SETTING_ALERT = "Manage your auto payment settings"

    const val START_CHAT = "startchat"
}
