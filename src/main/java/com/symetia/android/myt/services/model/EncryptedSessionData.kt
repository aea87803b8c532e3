/*
 * Pairs a token string with a signature string in one immutable value.
 */
package com.symetia.android.myt.services.model

data class EncryptedSessionData(val token: String, val signature: String)
