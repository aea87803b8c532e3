/*
 * Names the table that ServiceCache rows and the DAO queries use.
 */
@file:JvmName("ServiceCacheKt")

package com.symetia.android.myt.services.repository

const val SERVICE_CACHE_TABLE_NAME = "service_cache"
