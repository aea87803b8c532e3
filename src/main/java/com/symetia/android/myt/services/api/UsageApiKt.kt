/*
 * Compile-time constants, so that the Retrofit annotations in UsageApi can use them as endpoint
 * paths and query names.
 */
@file:JvmName("UsageApiKt")

package com.symetia.android.myt.services.api

const val MOBILE_DATA_USAGE_API = "/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary"
const val INTERNET_DATA_USAGE_API = "/presentation/v1/mytelstra-mobile/fixed-broadband-data-usage"
const val SERVICE_ID_KEY = "serviceId"
const val CHARGE_POINT_ID_KEY = "chargePointId"
const val IS_STRATEGIC_KEY = "isStrategic"
const val BILLING_ACCOUNT_ID_KEY = "billingAccountId"
