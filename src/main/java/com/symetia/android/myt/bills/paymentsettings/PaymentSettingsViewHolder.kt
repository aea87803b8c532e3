/*
 * Fills one saved-payment-method row in a RecyclerView. It sets the card-type icon, the masked
 * card number text and, for expired methods, an expired icon and date, then wires the edit label
 * to the supplied callback. The adapter calls bind each time a row is reused, so every view state
 * is set again on each call.
 */
package com.symetia.android.myt.bills.paymentsettings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.views.util.ViewUtils

class PaymentSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        paymentMethod: PaymentMethods,
        updatePaymentMethod: () -> Unit
    ) {
        itemView.run {
            findViewById<ImageView>(R.id.savedPaymentMethodIcon).setImageResource(
                getPaymentCardDetails(paymentMethod.methodType, context).resourceId
            )
            findViewById<TextView>(R.id.paymentMethodSaved).text = context.resources.getString(
                R.string.payment_method_display_mpan,
                paymentMethod.displayMPan
            )
            // Both branches touch the expired icon and date views, so a recycled row that last
            // showed an expired method is reset for a current one.
            if (paymentMethod.isExpired) {
                ViewUtils.show(
                    findViewById<ImageView>(R.id.paymentMethodExpiredIcon),
                    findViewById<TextView>(R.id.cardExpiredDate)
                )
                // The expiry month and year fill the format arguments of the expired string in
                // that order.
                val expiryDate = context.resources.getString(
                    R.string.expired, paymentMethod.expiryMonth, paymentMethod.expiryYear
                )
                findViewById<TextView>(R.id.cardExpiredDate).text = expiryDate
            } else {
                ViewUtils.hide(
                    findViewById<ImageView>(R.id.paymentMethodExpiredIcon),
                    findViewById<TextView>(R.id.cardExpiredDate)
                )
            }
            // The listener is replaced on each bind, so a tap runs the callback from the most
            // recent bind only.
            findViewById<TextView>(R.id.savedCardEdit).setOnClickListener { updatePaymentMethod() }
        }
    }
}
