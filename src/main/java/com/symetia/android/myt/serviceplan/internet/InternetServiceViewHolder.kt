package com.symetia.android.myt.serviceplan.internet

/**
 * Fraction of the allowance on the same scale as USAGE_MAX_EXCEEDED, where 1 is the full
 * allowance, so .85f is 85%.
 */
const val USAGE_THRESHOLD_GET_MORE_DATA = .85f
const val USAGE_MAX_EXCEEDED = 1f
