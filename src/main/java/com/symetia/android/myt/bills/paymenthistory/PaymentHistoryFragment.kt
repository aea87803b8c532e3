package com.symetia.android.myt.bills.paymenthistory

private const val PREV_MONTHS = 6
private const val TOTAL_MONTHS = 24
