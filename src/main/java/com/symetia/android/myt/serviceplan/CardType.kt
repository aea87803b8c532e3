/*
 * Names each kind of dashboard card, including the service types, bundles, orders, a no-services
 * card and UNKNOWN.
 */
package com.symetia.android.myt.serviceplan

enum class CardType {
    HEADER,
    SERVICE,
    BUNDLE,
    ORDER,
    HOME_PHONE,
    POSTPAID_MOBILE,
    SUBSCRIPTION_MOBILE,
    SHARED_POSTPAID_MOBILE,
    SHARED_SUBSCRIPTION_MOBILE,
    INTERNET,
    PREPAID_MOBILE,
    WIRELESS_BROADBAND,
    FIXED_LINE,
    GENERIC_SERVICE,
    NO_SERVICES,
    ADD_HARDWARE,
    UNKNOWN
}
