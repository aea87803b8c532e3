/*
 * Switch tags and the app-lock preference key used by AppSettingFragment.
 */
@file:JvmName("AppSettingFragmentKt")

package com.symetia.android.myt.profile

const val MAP_DATA_SWITCH_TAG = "map_data_switch_tag"
const val APP_LOCK_SWITCH_TAG = "applock_switch_tag"
const val IS_APP_LOCK_ENABLED = "is_app_lock_enabled"
