package com.symetia.android.myt.serviceplan.disconnect

/**
 * A lookup key in the same form as the hardware URL keys, not a URL itself.
 */
const val COMMUNITY_LINK_FOR_DISCONNECT_SERVICE = "services_disconnect_community_url"
