@file:JvmName("DeveloperPlaygroundActivityKt")

package com.symetia.android.myt.main.devsettings

/**
 * Preference key for the SFMC SDK admin mode switch
 */
val SFMC_IS_SDK_ADMIN_MODE_KEY = "SFMC_IS_SDK_ADMIN_MODE_KEY"
