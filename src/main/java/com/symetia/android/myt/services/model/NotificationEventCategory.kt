/*
 * Categories a notification event falls into: orders, bills, marketing or app.
 */
package com.symetia.android.myt.services.model

enum class NotificationEventCategory {
    ORDERS,
    BILLS,
    MARKETING,
    APP
}
