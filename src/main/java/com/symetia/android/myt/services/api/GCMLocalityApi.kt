package com.symetia.android.myt.services.api

/**
 * This is a bare path without the "/presentation/v1" prefix the other API constants use.
 */
const val GCM_LOCALITIES_API = "/geocode/unstructured"
