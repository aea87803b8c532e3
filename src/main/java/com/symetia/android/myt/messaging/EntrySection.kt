/*
 * Lists the screens a live chat can be opened from, later handed to the messaging manager.
 */
package com.symetia.android.myt.messaging

enum class EntrySection {
    GET_HELP_STATIC,
    GET_HELP_FLOATING,
    GET_HELP_TOP_TIPS,
    TROUBLESHOOT_MY_DEVICE,
    TROUBLESHOOT_MY_CONNECTION,
    NO_ACTIVE_SERVICES,
    DISCONNECT,
    ORDER_CANCELLED
}
