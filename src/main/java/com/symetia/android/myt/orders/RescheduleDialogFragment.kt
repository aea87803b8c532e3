/*
 * Shows a dialog for picking a new appointment slot. newInstance puts the offered Slots and the
 * current start and end dates in the arguments bundle, and keeps the confirm callback on the
 * instance. onViewCreated reads these back, shows the current appointment range and fills the slot
 * list. Checking a row in RescheduleOrderAdapter stores that slot in selectedSlot and shows its
 * range, and Confirm then hands the slot to the callback.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.TitleWithValueVerticalView

import dagger.android.support.DaggerAppCompatDialogFragment

import java.util.Date

class RescheduleDialogFragment : DaggerAppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.reschedule_appointment_dialog, container, false)
    }

    private lateinit var slots: Slots
    /**
     * Held only in memory, not in the arguments bundle.
     */
    private lateinit var onConfirmListener: (AvailableSlot) -> Unit
    /**
     * Null until the user checks a row in the slot list.
     */
    private var selectedSlot: AvailableSlot? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts assume the fragment was built by newInstance; if an argument is missing,
        // casting the null throws.
        slots = (arguments?.get(SLOT_DETAILS) as Slots)
        val currentStartTime = arguments?.get(CURRENT_START_DATE) as Date
        val currentEndTime = arguments?.get(CURRENT_END_DATE) as Date
        view.findViewById<TitleWithValueVerticalView>(R.id.currentApntTitleValueView).setValue(
            DateUtil.getSlotFormattedDate(
                DateFormat.APPOINTMENT_DATE_FORMAT,
                currentStartTime,
                currentEndTime
            )
        )

        // Must come after slots is assigned, because the adapter is built from
        // slots.availableSlots.
        setupRecyclerView()

        view.findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
        view.findViewById<ClickableTextView>(R.id.cancelTextView).setOnClickListener { dismiss() }
        // Confirm does nothing until a slot has been picked, because selectedSlot starts null. The
        // dialog is dismissed here only when it was recreated without a listener.
        view.findViewById<Button>(R.id.confirmButton).setOnClickListener {
            selectedSlot?.let { if (::onConfirmListener.isInitialized) onConfirmListener(it) else dismiss() }
        }
    }

    private fun setupRecyclerView() {
        // The fragment's view is non-null here because this runs from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.slotRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            val rescheduleOrderAdapter = RescheduleOrderAdapter(slots.availableSlots)
            // Each pick replaces selectedSlot and shows its range in getSlotFormattedDate's
            // default format, not the appointment format used for the current range.
            rescheduleOrderAdapter.listener = { selectedSlot = it
                                                view!!.findViewById<TextView>(R.id.newApntValueTextView).text =
                                                    DateUtil.getSlotFormattedDate(startDate = it.startDate, endDate = it.endDate)}
            adapter = rescheduleOrderAdapter
        }
    }

    companion object {
        private const val SLOT_DETAILS = "slot_details"
        private const val CURRENT_START_DATE = "current_start_date"
        private const val CURRENT_END_DATE = "current_end_date"

        /**
         * The dates go in as Serializable and the slot set as Parcelable, so they survive in the
         * arguments; the callback is only set on the field.
         */
        fun newInstance(
            appointment: Slots,
            startDate: Date,
            endDate: Date,
            onConfirmListener: (AvailableSlot) -> Unit
        ): RescheduleDialogFragment {
            val rescheduleDialogFragment = RescheduleDialogFragment()
            rescheduleDialogFragment.onConfirmListener = onConfirmListener
            val arguments = Bundle()
            arguments.putParcelable(SLOT_DETAILS, appointment)
            arguments.putSerializable(CURRENT_START_DATE, startDate)
            arguments.putSerializable(CURRENT_END_DATE, endDate)
            rescheduleDialogFragment.arguments = arguments
            return rescheduleDialogFragment
        }
    }
}
