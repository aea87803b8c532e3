/*
 * Holds a request type string with its string parameters keyed by name.
 */
package com.symetia.android.myt.services.model

data class EncryptionDataRequest(val requestType: String, val paramsMap: Map<String, String>)
