/*
 * Binds one payment summary item into a transaction row that shows a name, a dollar amount and an
 * optional description line.
 */
package com.symetia.android.myt.bills.subscription

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.setTextOrHide
import android.view.View

class SubscriptionTransactionViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    fun bind( paymentSummaryItem: PaymentSummaryItem){
        itemView.findViewById<TextView>(R.id.subscriptionName).setTextOrHide(paymentSummaryItem.description)
        // The amount is formatted through the dollar_amount string resource, so its number format
        // comes from that resource rather than from this code.
        itemView.findViewById<TextView>(R.id.subscriptionPaymentAmount).text =
            itemView.context.getString(R.string.dollar_amount, paymentSummaryItem.amount)

        // The description is filled only when additionalNote is non-empty and summary is non-null;
        // otherwise subscriptionDesc is hidden.
        if (!paymentSummaryItem.additionalNote.isNullOrEmpty() && paymentSummaryItem.summary != null)
            // Setting GONE on the other branch matters because holders are recycled, and a
            // description from an earlier item would otherwise stay visible.
            itemView.findViewById<TextView>(R.id.subscriptionDesc).setTextOrHide(paymentSummaryItem.summary!!)
        else
            itemView.findViewById<TextView>(R.id.subscriptionDesc).visibility = View.GONE
    }
}
