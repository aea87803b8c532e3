/*
 * Holds the query keys and the source value for encrypted SSO requests.
 */
@file:JvmName("MobileToWebViewModelKt")

package com.symetia.android.myt.main

const val MYTELSTRA_ANDROID = "MySymetiaAndroid"

const val KEY_PARAM = "param"

const val KEY_SIGNATURE = "s"

const val KEY_SOURCE = "source"
