package com.symetia.android.myt.bills.digitalreceipt

/**
 * Float divisor, so cents keep their fraction: 1250 cents gives 12.5 dollars.
 */
const val CENTS_TO_DOLLAR = 100f
