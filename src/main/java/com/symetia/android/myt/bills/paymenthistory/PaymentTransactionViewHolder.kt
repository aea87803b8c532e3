/*
 * Fills one payment-history row from a PaymentTransaction: submission date, pending label, amount,
 * masked card number with card icon, and an optional link to a digital receipt. Every view is
 * looked up on the row each time bind runs. Each field is therefore rewritten on every bind,
 * including hiding the receipt link, so a recycled row keeps nothing from its previous
 * transaction.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.services.model.bills.PaymentTransaction
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.util.navigateWithAnim

class PaymentTransactionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(paymentTransactions: PaymentTransaction) {
        itemView.run {
            findViewById<TextView>(R.id.paymentSubmissionDate).text =
                paymentTransactions.paymentDateDisplay.longFormat
            // The pending label's visibility follows the transaction's pendingPayment flag.
            findViewById<TextView>(R.id.pending).setVisibility(paymentTransactions.pendingPayment)
            // The plain dollar_amount text is the default; the credit branch below replaces it.
            val dollarAmount =
                resources.getString(
                    R.string.dollar_amount,
                    paymentTransactions.totalAmountDisplay.valueInDollar
                )

            dollarAmount.run {
                // The type check lowercases first, so "Credit" or "CREDIT" also takes the
                // credit_amount format. Any other type, including an empty one, shows the plain
                // dollar text. Both formats use the same valueInDollar.
                findViewById<TextView>(R.id.paymentAmount).text =
                    if (paymentTransactions.type.toLowerCase() == "credit")
                        resources.getString(
                            R.string.credit_amount,
                            paymentTransactions.totalAmountDisplay.valueInDollar
                        ) else this

            }
            findViewById<TextView>(R.id.paymentMethod).text = paymentTransactions.paymentMethod.displayMPan

            paymentTransactions.paymentMethod.run {
                // The icon and its content description both come from methodType, so what is seen
                // and what is announced refer to the same card type.
                itemView.findViewById<ImageView>(R.id.paymentMethodIcon).setImageResource(
                    getPaymentCardDetails(
                        this.methodType,
                        itemView.context
                    ).resourceId
                )
                itemView.findViewById<ImageView>(R.id.paymentMethodIcon).contentDescription =
                    resources.getString(
                        R.string.payment_method_type_content_description,
                        this.methodType
                    )
            }

            // Show a link to the digital receipt only when the transaction has one
            if (paymentTransactions.receiptId.isNotEmpty()) {
                findViewById<ClickableTextView>(R.id.receiptView).show()
                val text = resources.getString(R.string.view_details)
                // A tap opens digitalReceiptDest with the receiptId under "param_receipt_number",
                // the key the receipt screen must read.
                findViewById<ClickableTextView>(R.id.receiptView).enableTextAsLinkClickable(text, listener = View.OnClickListener {
                    itemView.findNavController().navigateWithAnim(R.id.digitalReceiptDest,
                        Bundle().apply {
                            putString(
                                "param_receipt_number",
                                paymentTransactions.receiptId
                            )
                        })
                })
            } else {
                // Hiding here matters for recycled rows that showed a link for an earlier
                // transaction.
                findViewById<ClickableTextView>(R.id.receiptView).hide()
            }
        }
    }
}
