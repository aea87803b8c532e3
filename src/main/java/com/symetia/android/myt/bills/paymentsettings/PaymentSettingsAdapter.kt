/*
 * Shows a fixed list of saved payment methods, one saved_payment_card row per entry. Each row is
 * bound with its PaymentMethods item and the adapter's shared update callback.
 */
package com.symetia.android.myt.bills.paymentsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.PaymentMethods

class PaymentSettingsAdapter(private val savedPaymentMethodsList: List<PaymentMethods>) :
    RecyclerView.Adapter<PaymentSettingsViewHolder>() {
    /**
     * Must be assigned before the first row is bound. Otherwise onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updatePaymentMethodListener: () -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentSettingsViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.saved_payment_card, parent, false)
        return PaymentSettingsViewHolder(v)
    }

    /**
     * The list comes from the constructor, so the count changes only if that list object itself
     * changes.
     */
    override fun getItemCount(): Int = savedPaymentMethodsList.size


    override fun onBindViewHolder(holder: PaymentSettingsViewHolder, position: Int) {
        val paymentMethod = savedPaymentMethodsList[position]
        holder.bind(paymentMethod, updatePaymentMethodListener)
    }
}
