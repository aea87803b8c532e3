/*
 * Holds the qualifier name under which the API base URL is injected.
 */
@file:JvmName("RepositoryKt")

package com.symetia.android.myt.services.repository

const val API_BASE_URL_PARAM = "apiBaseUrl"
