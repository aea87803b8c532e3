/*
 * Shows a fixed list of payment transactions in a RecyclerView, inflating the same transaction
 * card for every row and leaving the filling of each card to the view holder's bind.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.PaymentTransaction

class PaymentTransactionAdapter(private val paymentTransactions: List<PaymentTransaction>) : RecyclerView.Adapter<PaymentTransactionViewHolder>() {

    override fun getItemCount() = paymentTransactions.size

    /**
     * viewType is ignored, and attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentTransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_history_transaction_card, parent, false))

    override fun onBindViewHolder(holder: PaymentTransactionViewHolder, position: Int) {
        holder.bind(paymentTransactions[position])
    }
}
