/*
 * Shows the given upcoming payments in a RecyclerView, inflating one subscription card per entry
 * and binding each card to its list item.
 */
package com.symetia.android.myt.bills.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.UpcomingPayments

class SubscriptionAdapter(val upcomingPayments: List<UpcomingPayments>) :


        RecyclerView.Adapter<SubscriptionViewHolder>() {

    override fun getItemCount(): Int = upcomingPayments.size

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        // The position indexes straight into upcomingPayments, so it must be below getItemCount.
        holder.bind(upcomingPayments[position])
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the card itself, while parent
     * still supplies its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder =
            SubscriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subscription_card, parent, false))
}
