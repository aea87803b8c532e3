/*
 * Enumerates the two kinds of event, REVOKE and CMS, carried by Event.
 */
package com.symetia.android.myt.services.model

enum class EventType {
    REVOKE,
    CMS
}
