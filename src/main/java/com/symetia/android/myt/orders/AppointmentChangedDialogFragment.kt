/*
 * Shows the new appointment slot and the confirmation email note. newInstance puts the email and
 * both dates into the arguments, and onViewCreated reads them back under the same keys.
 */
package com.symetia.android.myt.orders

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.symetia.android.myt.R
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.DateUtil

import java.util.Date

/**
 * Confirmation dialog for a changed appointment. Every way of dismissing it runs the caller's
 * onCloseListener when one is set.
 */
class AppointmentChangedDialogFragment: DialogFragment() {

    /**
     * newInstance is the only place this is assigned. It is not restored when the system recreates
     * the fragment, so onDismiss reads it only when it has been set.
     */
    private lateinit var onCloseListener: () -> Unit

    companion object {

        /**
         * These keys are shared by newInstance and onViewCreated, so renaming one means renaming
         * its reads as well.
         */
        private const val NEW_APPOINTMENT_START_DATE = "new_appointment_start_date"
        private const val NEW_APPOINTMENT_END_DATE = "new_appointment_end_date"
        private const val EMAIL = "email"

        fun newInstance(
            email: String, startDate: Date, endDate: Date,
            onCloseListener: (() -> Unit)
        ) =
            AppointmentChangedDialogFragment()
                .apply {
                    this.onCloseListener = onCloseListener
                    // Unlike onCloseListener, the arguments bundle is restored when the fragment
                    // is recreated, so the dialog can still render.
                    this.arguments = Bundle().apply {
                        putString(EMAIL, email)
                        // Date is Serializable, which is why it is stored with putSerializable and
                        // read back with get plus a cast.
                        putSerializable(NEW_APPOINTMENT_START_DATE, startDate)
                        putSerializable(NEW_APPOINTMENT_END_DATE, endDate)
                    }
                }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.appointment_changed_dialog,
            container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val email = arguments?.getString(EMAIL)
        // The cast to a non-null Date throws if the arguments are absent, so the fragment must be
        // created through newInstance.
        val newAppointmentStartDate = arguments?.get(NEW_APPOINTMENT_START_DATE) as Date
        val newAppointmentEndDate = arguments?.get(NEW_APPOINTMENT_END_DATE) as Date

        val newDate = requireView().findViewById<TextView>(R.id.newAppointmentDateView)
        // Both ends of the slot are formatted together with APPOINTMENT_DATE_FORMAT into a single
        // range text.
        newDate.text = DateUtil.getSlotFormattedDate(DateFormat.APPOINTMENT_DATE_FORMAT,
            newAppointmentStartDate, newAppointmentEndDate)

        requireView().findViewById<ImageView>(R.id.successImageView)
            .setImageResource(R.drawable.appointment_changed_image)
        requireView().findViewById<TextView>(R.id.emailNote).text =
            getString(R.string.appointment_changed_email_placeholder, email)
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            // Dismissing here goes through onDismiss, so the close icon also triggers the
            // callback.
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::onCloseListener.isInitialized) {
            onCloseListener.invoke()
        }
    }
}
