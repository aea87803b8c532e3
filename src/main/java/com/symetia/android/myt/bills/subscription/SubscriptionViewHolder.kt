/*
 * Binds one upcoming payment into a subscription row that shows a status icon and date, the total
 * in dollars, the card icon for its payment method, and a nested list of its charges. Each bind
 * builds a new SubscriptionTransactionAdapter for the nested RecyclerView from each charge's
 * description, amount, additional note and summary.
 */
package com.symetia.android.myt.bills.subscription

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.services.model.bills.UpcomingPayments

class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(upcomingPayments: UpcomingPayments) {

        //shows Payment status and date depending on upcoming payments status
        upcomingPayments.apply {
            // Overdue rows show the overdue date, which may be null and then leaves the date text
            // empty, while other rows use the regular payment date.
            if (isOverdue) {
                itemView.findViewById<ImageView>(R.id.paymentTypeIcon)
                    .setImageResource(R.drawable.ic_alert_red)
                itemView.findViewById<TextView>(R.id.paymentDate).text =
                    overdueDateDisplay?.longFormat
            } else {
                itemView.findViewById<ImageView>(R.id.paymentTypeIcon)
                    .setImageResource(R.drawable.ic_repeat)
                itemView.findViewById<TextView>(R.id.paymentDate).text =
                    paymentDateDisplay.longFormat
            }

            itemView.findViewById<TextView>(R.id.paymentAmount).text =
                itemView.context.getString(
                    R.string.dollar_amount,
                    totalAmountDisplay.valueInDollar
                )

            // Without a payment method, the card icon and the type icon's content
            // description are cleared here.
            itemView.findViewById<ImageView>(R.id.paymentCardIcon).setImageDrawable(null)
            itemView.findViewById<ImageView>(R.id.paymentTypeIcon).contentDescription = null
            // Clearing these first matters because holders are recycled, and a row reused for a
            // payment with no method would otherwise keep the previous card icon and description.
            paymentMethod?.apply {
                itemView.findViewById<ImageView>(R.id.paymentCardIcon)
                    .setImageResource(getPaymentCardDetails(methodType, itemView.context).resourceId)
                itemView.findViewById<ImageView>(R.id.paymentTypeIcon).apply {
                    contentDescription = itemView.resources.getString(
                            R.string.content_description_recurring_upcoming_payment,
                            getPaymentCardDetails(methodType, itemView.context).contentDescription
                        )
                }
            }



            //Populate Recycler View with Recurring Payments Details
            val paymentSummaryItems = mutableListOf<PaymentSummaryItem>()

            charges.forEach {
                paymentSummaryItems.add(
                    PaymentSummaryItem(
                        it.description,
                        it.totalAmountDisplay.valueInDollar,
                        it.chargeMetaData.additionalNote,
                        it.chargeMetaData.summary
                    )
                )
            }
            // The charges keep their order in the nested list, and an empty charges list gives an
            // adapter with zero rows.
            val adapter = SubscriptionTransactionAdapter(paymentSummaryItems)
            itemView.findViewById<RecyclerView>(R.id.subscriptionTransactionRecyclerView).adapter = adapter

        }
    }
}
