/*
 * Holds one chart bar: its x position, its amount (negative for credit) and its issue date.
 */
package com.symetia.android.myt.bills.billhistory

import java.util.Date

data class BillViewData(
    val index: Float,
    val billAmount: Float,
    val issueDate: Date
)
