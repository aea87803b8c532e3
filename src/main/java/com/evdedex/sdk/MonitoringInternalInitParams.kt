/*
 * Bundles the application context, account id and install id for initialization.
 */
package com.evdedex.sdk

import android.content.Context

data class MonitoringInternalInitParams(
    val applicationContext: Context,
    val accountId: String,
    val appInstallId: String
)
