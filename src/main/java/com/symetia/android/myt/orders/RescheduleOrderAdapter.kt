/*
 * Binds each AvailableSlot to a radio-button card and keeps one choice across the list.
 * selectedPosition records the chosen index so that recycled rows are checked only at that
 * position. selectedItem holds the checked button so that it can be unchecked when another is
 * picked, and each pick is reported through listener.
 */
package com.symetia.android.myt.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.AvailableSlot

class RescheduleOrderAdapter(private val availableSlots: List<AvailableSlot>) : RecyclerView.Adapter<RescheduleOrderViewHolder>() {

    internal var listener: (AvailableSlot) -> Unit = { _ -> }
    private var selectedItem: RadioButton? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RescheduleOrderViewHolder {
        return RescheduleOrderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.reschedule_order_card_layout, parent, false)
        )
    }

    override fun getItemCount(): Int = availableSlots.size

    override fun onBindViewHolder(holder: RescheduleOrderViewHolder, position: Int) {
        holder.bind(availableSlots[position], listener)

        val radioButton = holder.itemView.findViewById<RadioButton>(R.id.slotRadioButton)
        // Detaches the old handler first, so setting isChecked during a rebind does not report a
        // selection.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = position == selectedPosition
        // A recycled button that was selected but now shows another row stops being selectedItem.
        if (radioButton.isChecked) selectedItem = radioButton else if (selectedItem === radioButton) selectedItem = null

        // Uses the position captured at bind time to record and report this row's slot.
        radioButton.setOnCheckedChangeListener { buttonView, _ ->
            selectedItem?.isChecked = false
            selectedItem = buttonView.findViewById(R.id.slotRadioButton)
            selectedPosition = position
            listener(availableSlots[position])
        }
    }
}
