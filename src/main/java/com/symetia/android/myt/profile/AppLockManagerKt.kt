/*
 * Request code that marks device-credential confirmation results for the lock screen.
 */
@file:JvmName("AppLockManagerKt")

package com.symetia.android.myt.profile

const val APP_LOCK_AUTH_REQUEST_CODE = 1001
