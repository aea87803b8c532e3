/*
 * Renders one slot card. bind sets the radio button's label to the slot's start and end formatted
 * by DateUtil, and RescheduleOrderAdapter handles checking on the same button.
 */
package com.symetia.android.myt.orders

import android.view.View
import android.widget.RadioButton

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.util.DateUtil

class RescheduleOrderViewHolder(itemView: View) : ViewHolder(itemView) {

    override fun bind(data: AvailableSlot, listener: (AvailableSlot) -> Unit) {
        itemView.findViewById<RadioButton>(R.id.slotRadioButton).apply {
            text = DateUtil.getSlotFormattedDate(
                startDate = data.startDate,
                endDate = data.endDate
            )
        }
    }
}
