/*
 * Feeds a fixed list of payment summary items to a RecyclerView, inflating one
 * subscription_transaction_view row per item and passing that row's item to the view holder's
 * bind.
 */
package com.symetia.android.myt.bills.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R

class SubscriptionTransactionAdapter(
    private val paymentSummaryItems: List<PaymentSummaryItem>
) : RecyclerView.Adapter<SubscriptionTransactionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionTransactionViewHolder {
        // Passing false for attachToParent lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        return SubscriptionTransactionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.subscription_transaction_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return paymentSummaryItems.size
    }

    override fun onBindViewHolder(holder: SubscriptionTransactionViewHolder, position: Int) {
        holder.bind(paymentSummaryItems.get(position))
    }
}
