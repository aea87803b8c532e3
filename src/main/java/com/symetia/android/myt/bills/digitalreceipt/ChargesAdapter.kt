/*
 * Feeds a fixed list of Charge items to a RecyclerView, inflating one digital_receipt_charge_item
 * row per charge and handing each to ChargesViewHolder.bind by position.
 */
package com.symetia.android.myt.bills.digitalreceipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.bills.Charge

class ChargesAdapter(val chargesList: List<Charge>) : RecyclerView.Adapter<ChargesViewHolder>() {
    override fun getItemCount(): Int = chargesList.size

    override fun onBindViewHolder(holder: ChargesViewHolder, position: Int) {
        holder.bind(chargesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargesViewHolder = ChargesViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.digital_receipt_charge_item, parent, false)
    )

    /**
     * Every position reports the same layout id as its view type, so all rows share one pool;
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.digital_receipt_charge_item
    }
}
