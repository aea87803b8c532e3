/*
 * Ways a notification behaves: plain display, display with URL, or SSO URL.
 */
package com.symetia.android.myt.services.model

enum class NotificationBehaviourType {
    DISPLAY,
    DISPLAY_URL,
    DISPLAY_SSO_URL
}
