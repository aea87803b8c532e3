package com.symetia.android.myt.services.repository

/**
 * Which of a Cacheable's two ages an expiry check uses: SHORT for serving without a network call,
 * LONG for keeping an entry as a fallback.
 */
enum class CacheTime {
    SHORT,
    LONG
}
