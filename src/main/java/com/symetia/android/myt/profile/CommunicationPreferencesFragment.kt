package com.symetia.android.myt.profile

/**
 * Key for the marketing preferences link, visible only inside this file.
 */
private const val MARKETING_PREFERENCES_URL = "profile_community_sso_marketing_pref"
