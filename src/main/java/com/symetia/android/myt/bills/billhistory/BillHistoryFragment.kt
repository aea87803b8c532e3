package com.symetia.android.myt.bills.billhistory

const val ANIMATION_DURATION: Long = 500
const val MARKER_ANIMATION_DURATION: Long = 100
/**
 * A negative fraction, -0.05 being five percent below zero.
 */
const val CREDIT_PERCENT = -0.05f
