/*
 * A top-level string key, reachable from Java through the ChromeTabLaunchCodesKt class.
 */
@file:JvmName("ChromeTabLaunchCodesKt")

package com.symetia.android.myt.util

const val CHROME_TAB_REQUEST_CODE = "services_request_code"
