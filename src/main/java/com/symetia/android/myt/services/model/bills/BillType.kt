/*
 * Groups bill state labels as compile-time string constants, each spelled exactly like its
 * constant name, so comparisons against them match those exact strings.
 */
package com.symetia.android.myt.services.model.bills

object BillType {

    const val PAID_CREDIT = "PAID_CREDIT"
    const val PAID = "PAID"
    const val PENDING_PTP = "PENDING_PTP"
    const val PENDING_PTP_OVERDUE = "PENDING_PTP_OVERDUE"
    const val ERROR = "ERROR"
    const val OVERDUE_RESTRICTED = "OVERDUE_RESTRICTED"
    const val BALANCE_OVERDUE = "BALANCE_OVERDUE"
    const val PAYMENT_DUE = "PAYMENT_DUE"
    const val FIRST_BILL = "FIRST_BILL"
    const val DIRECT_DEBIT = "DIRECT_DEBIT"
    const val NO_ACTION = "NO_ACTION"

}
