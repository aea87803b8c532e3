/*
 * Turns an account's bill type and balance summary into the status text, colour style and
 * view-visibility flags shown for a bill's payment state. getBillStatusAndStyle picks a branch by
 * bill type and builds strings from resources and the balance summary. It passes them to
 * updatePaymentStatusStyle, which writes every field of the shared BillStatusAndStyle object that
 * getBillStatusAndStyle then returns. Because that object is shared, each call replaces the
 * previous result, so a caller holding an earlier returned reference sees later values too.
 * getStatusMessage supplies the due-days wording for the branches that are not overdue.
 */
package com.symetia.android.myt.bills

import android.content.Context
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Accounts
import com.symetia.android.myt.services.util.DateUtil
import kotlin.math.abs

class PaymentStatusViewHelper {
    /**
     * Returns the same shared object on every call, already filled in by the branch chosen below.
     */
    fun getBillStatusAndStyle(accounts: Accounts, context: Context): BillStatusAndStyle {
        val accountBalanceSummary = accounts.accountBalanceSummary

        // A billType with no branch of its own gets the plain defaults, so no value of the
        // previous call is left over.
        when (accounts.getBillType()) {
            "PAYMENT_DUE" -> {
                val copyText: String
                val statusMessage = getStatusMessage(accounts, context)
                val isDateViewVisible: Boolean

                // Far from the due date (more days left than the proximity resource), the date
                // view is shown and no copy is added. At or inside that limit, the date view is
                // hidden and the pay-now copy takes its place. With a proximity of 5, for example,
                // 6 days left gives the date view and 5 gives the copy.
                if (accountBalanceSummary.daysRemainingToBillDueDate > context.resources.getInteger(R.integer.proximity_to_bill_date)) {
                    copyText = ""
                    isDateViewVisible = true
                } else {
                    copyText = context.getString(R.string.pay_now_avoid_late_fee)
                    isDateViewVisible = false
                }

                updatePaymentStatusStyle(
                    context.getString(R.string.make_payment),
                    BillStyles.BLUE,
                    statusMessage,
                    copyText,
                    isDateViewVisible = isDateViewVisible
                )
            }
            "BALANCE_OVERDUE" -> {
                // abs turns a negative overdue count into a positive plural quantity, so -3 and 3
                // both select and print the quantity 3.
                val daysOverdue =
                    abs(accountBalanceSummary.daysOverdueToBillDueDate)
                // The balance is formatted to two decimals after a literal dollar sign, so a total
                // of 12.5 becomes "$12.50" before it is placed into the overdue copy.
                updatePaymentStatusStyle(
                    context.getString(R.string.make_payment),
                    BillStyles.RED,
                    context.resources.getQuantityString(
                        R.plurals.day_overdue,
                        daysOverdue,
                        daysOverdue
                    ),
                    String.format(
                        context.getString(R.string.balance_overdue_copy),
                        String.format("$%.2f", accountBalanceSummary.totalBalance)
                    ),
                    isDateViewVisible = false
                )

            }
            "PENDING_PTP" -> {
                // The copy line names the total balance and the next installment date, which
                // DateUtil.getContractEndDate formats.
                val nextInstallmentDueDate = String.format(
                    context.getString(R.string.ptp_overdue),
                    String.format("$%.2f", accountBalanceSummary.totalBalance),
                    DateUtil.getContractEndDate(accounts.promiseToPay.nextInstallmentDate)
                )

                val statusMessage = getStatusMessage(accounts, context)
                val isDateViewVisible: Boolean

                // Same proximity rule as PAYMENT_DUE, but the copy line always carries the
                // installment text, so only the date view's visibility depends on the days left.
                if (accountBalanceSummary.daysRemainingToBillDueDate > context.resources.getInteger(R.integer.proximity_to_bill_date)) {
                    isDateViewVisible = true
                } else {
                    isDateViewVisible = false
                }

                updatePaymentStatusStyle(
                    context.getString(R.string.make_payment),
                    BillStyles.BLUE,
                    statusMessage,
                    nextInstallmentDueDate,
                    isDateViewVisible = isDateViewVisible
                )
            }
            "PENDING_PTP_OVERDUE" -> {
                val statusText: String
                // The broken state is detected by comparing the status with a localized string
                // resource. Only a broken promise on an account that is not in collection gets the
                // unrestricted wording; every other case repeats the installment text.
                if (accounts.promiseToPay.promiseToPayStatus == context.getString(R.string.ptp_broken)
                    && !accounts.accountDetails.inCollection
                ) {
                    statusText = context.getString(R.string.ptp_broken_without_restriction)
                } else {
                    statusText = String.format(
                        context.getString(R.string.ptp_overdue),
                        String.format("$%.2f", accountBalanceSummary.totalBalance),
                        DateUtil.getContractEndDate(accounts.promiseToPay.nextInstallmentDate)
                    )
                }

                updatePaymentStatusStyle(
                    context.getString(R.string.make_payment),
                    BillStyles.RED,
                    context.getString(R.string.balance_overdue),
                    statusText,
                    isDateViewVisible = false
                )
            }
            "PAID_CREDIT" -> {
                // Only this branch turns the credit view on.
                updatePaymentStatusStyle(
                    context.getString(R.string.pay_in_advance),
                    BillStyles.GREEN,
                    context.getString(R.string.paid_in_credit),
                    context.getString(R.string.paid_credit),
                    isDateViewVisible = false,
                    isCreditViewVisible = true
                )
            }
            "PAID" -> {
                updatePaymentStatusStyle(
                    context.getString(R.string.pay_in_advance),
                    BillStyles.GREEN,
                    context.getString(R.string.paid),
                    isDateViewVisible = false
                )
            }
            "FIRST_BILL" -> {
                val firstBillDueDateText = String.format(
                    context.getString(R.string.first_bill_date),
                    DateUtil.getContractEndDate(accountBalanceSummary.billDueDate)
                )

                // Only this branch passes false for isGroupHideFirstBill; all other branches keep
                // the default of true.
                updatePaymentStatusStyle(
                    context.getString(R.string.make_payment),
                    BillStyles.BLUE,
                    context.getString(R.string.no_bills_yet),
                    firstBillDueDateText,
                    isGroupHideFirstBill = false,
                    isDateViewVisible = false
                )
            }
            else -> updatePaymentStatusStyle(context.getString(R.string.make_payment), BillStyles.DEFAULT)
        }

        return BillStatusAndStyle
    }

    private fun updatePaymentStatusStyle(
        payBtnText: String,
        style: BillStyles,
        status: String = "",
        copyText: String = "",
        isGroupHideFirstBill: Boolean = true,
        isDateViewVisible: Boolean = true,
        isCreditViewVisible: Boolean = false
    ) {
        // Every field is written on each call, defaults included, so no branch inherits another
        // branch's text or flags.
        BillStatusAndStyle.status = status
        BillStatusAndStyle.copyText = copyText
        BillStatusAndStyle.payBtnText = payBtnText
        BillStatusAndStyle.style = style
        BillStatusAndStyle.creditViewVisible = isCreditViewVisible
        BillStatusAndStyle.dateViewVisible = isDateViewVisible
        BillStatusAndStyle.groupHideFirstBill = isGroupHideFirstBill
    }

    /**
     * At zero days this returns the due text filled with the today string. Within the proximity
     * resource it returns the plural count of the absolute day number, so negative counts show as
     * positive. Beyond that limit it returns an empty string, which leaves the PAYMENT_DUE and
     * PENDING_PTP status blank.
     */
    fun getStatusMessage(accounts: Accounts, context: Context): String {
        val accountBalanceSummary = accounts.accountBalanceSummary
        val daysDue: String
        if (accountBalanceSummary.daysRemainingToBillDueDate == 0) {
            daysDue = String.format(
                context.getString(R.string.due),
                context.getString(R.string.today)
            )
        } else {
            if (accountBalanceSummary.daysRemainingToBillDueDate <= context.resources.getInteger(R.integer.proximity_to_bill_date)) {
                daysDue =
                    context.resources.getQuantityString(
                        R.plurals.payment_due_days,
                        abs(accountBalanceSummary.daysRemainingToBillDueDate),
                        abs(accountBalanceSummary.daysRemainingToBillDueDate)
                    )
            } else {
                daysDue = ""

            }
        }

        return daysDue
    }
}
