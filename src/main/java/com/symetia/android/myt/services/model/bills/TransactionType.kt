/*
 * String constants for the two transaction kinds, credit and debit.
 */
package com.symetia.android.myt.services.model.bills

object TransactionType {
    const val CREDIT = "credit"
    const val DEBIT = "debit"
}
