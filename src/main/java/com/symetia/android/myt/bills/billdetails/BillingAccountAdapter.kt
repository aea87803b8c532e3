/*
 * Shows one card per billing account: each card carries the formatted account id, a badge icon for
 * every service type whose count is non-zero, and a button that hands the raw account id to a
 * listener. onCreateViewHolder inflates the card, onBindViewHolder takes the item at that
 * position, and the holder's bind fills that card. The click listener is a property the owner must
 * set before any card button is tapped.
 */
package com.symetia.android.myt.bills.billdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillingAccountUtils
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.IconWithBadgeView

class BillingAccountAdapter(private val billingServices: List<BillingServices>) :
    RecyclerView.Adapter<BillingAccountAdapter.BillingAccountViewHolder>() {

    inner class BillingAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The same holder is reused for other positions, so bind resets every part of the card
         * from the given item.
         */
        fun bind(billingServices: BillingServices) {
            val accountNumberView = itemView.findViewById<TextView>(R.id.accountNumber)
            accountNumberView.text =
                BillingAccountUtils.getFormattedAccountId(billingServices.billingAccountId.toString())

            // A re-bound card drops the icons of the account it showed before.
            itemView.findViewById<LinearLayout>(R.id.servicesList).removeAllViews()
            // Icons go in a fixed order of phone, broadband, landline; for example, counts 2, 0, 1
            // add a phone badge showing 2 and a landline badge showing 1.
            addServiceItem(R.drawable.ic_i_phone, billingServices.mobileCount)
            addServiceItem(R.drawable.ic_grey_broadband, billingServices.internetCount)
            addServiceItem(R.drawable.ic_landline, billingServices.voiceCount)

            itemView.findViewById<ButtonView>(R.id.viewBillDetails).setOnClickListener {
                // The listener gets the plain decimal form of the Long id, not the formatted text
                // shown on the card.
                billingAccountClickListener.invoke(billingServices.billingAccountId.toString())
            }
        }

        private fun addServiceItem(
            itemSrc: Int,
            count: Int,
        ) {
            // A count of zero adds nothing, so that service type simply has no icon.
            if (count != 0) {
                val serviceItem = IconWithBadgeView(itemView.context)
                serviceItem.showBadgeIcon(itemSrc, count)
                val servicesList = itemView.findViewById<LinearLayout>(R.id.servicesList)
                servicesList.addView(serviceItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingAccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bills_account_card, parent, false)
        return BillingAccountViewHolder(view)
    }

    /**
     * This is only read when a button is tapped, so an unassigned listener fails with
     * UninitializedPropertyAccessException at tap time rather than at binding.
     */
    lateinit var billingAccountClickListener: (String) -> Unit

    override fun onBindViewHolder(holder: BillingAccountViewHolder, position: Int) {
        val billingService = billingServices[position]
        holder.bind(billingService)
    }

    override fun getItemCount(): Int = billingServices.size
}
