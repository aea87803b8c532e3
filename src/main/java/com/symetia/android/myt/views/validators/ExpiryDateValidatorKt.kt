/*
 * Declares the slash that separates month from year in expiry dates.
 */
@file:JvmName("ExpiryDateValidatorKt")

package com.symetia.android.myt.views.validators

const val SLASH_SEPARATOR = "/"
