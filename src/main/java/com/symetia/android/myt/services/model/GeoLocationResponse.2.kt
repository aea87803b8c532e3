package com.symetia.android.myt.services.model

const val COMMA_SEPARATOR = ", "

const val LOCALITY_SUBURB = "SUBURB"

const val LOCALITY_POSTCODE = "POSTCODE"

/**
 * Value is in metres, so 1000 equals one kilometre.
 */
const val STORE = "STORE"

const val ONE_KILOMETER = 1000
