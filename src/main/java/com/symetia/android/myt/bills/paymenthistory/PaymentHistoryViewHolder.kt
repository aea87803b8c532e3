/*
 * Binds one month card: the header and monthly total appear only when displayTotalAmount is set,
 * and every bind gives the nested RecyclerView a new PaymentTransactionAdapter over the month's
 * transactions.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.PaymentTransactionsByMonth
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.ViewUtils

class PaymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(paymentTransactionsByMonths: PaymentTransactionsByMonth) {
        val monthHeader = itemView.findViewById<TextView>(R.id.monthHeader)
        val monthlySpend = itemView.findViewById<TextView>(R.id.monthlySpend)
        if (paymentTransactionsByMonths.displayTotalAmount) {
            ViewUtils.show(arrayOf<View>(monthHeader, monthlySpend))
            // The month is lowercased and then capitalized, so "JANUARY" shows as "January"; month
            // must be non-null whenever displayTotalAmount is true, or the !! throws.
            monthHeader.text = itemView.context.getString(
                R.string.payment_history_monthly_header,
                paymentTransactionsByMonths.month!!.toLowerCase().capitalize(),
                paymentTransactionsByMonths.year
            )
            monthlySpend.text = itemView.context.getString(
                R.string.payment_history_month_total,
                paymentTransactionsByMonths.monthlyTotalAmountDisplay.valueInDollar
            )
        } else {
            ViewUtils.hide(arrayOf<View>(monthHeader, monthlySpend))
        }
        itemView.findViewById<RecyclerView>(R.id.transactionRecyclerView).apply {
            adapter = PaymentTransactionAdapter(paymentTransactionsByMonths.paymentTransactions)
        }
    }

    /**
     * PaymentHistoryAdapter calls this for the cards nearest the end of the list.
     */
    fun hideDivider() {
        itemView.findViewById<View>(R.id.dividerView).hide()
    }
}
