/*
 * Shows a serial id in a modal and closes when Done is tapped. newInstance puts the id into the
 * arguments, and onViewCreated reads it back and writes it into the mobileNumber text view.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.ButtonView

class PortInSuccessFragment : ModalBaseFragment() {

    lateinit var serialId: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the arguments lack SERIAL_ID, !! throws; if there are no arguments at all,
            // serialId stays uninitialised and any later read throws.
            serialId = it.getString(SERIAL_ID)!!
            requireView().findViewById<TextView>(R.id.mobileNumber).text = serialId
        }
        requireView().findViewById<ButtonView>(R.id.doneButton).setOnClickListener { dismiss()}

    }
    companion object{
        const val SERIAL_ID = "SERIAL_ID"
        /**
         * Storing the id in the arguments keeps it across fragment recreation, so it can be read
         * back in onViewCreated.
         */
        fun newInstance(serialId: String): PortInSuccessFragment {
            val bundle = Bundle()
            bundle.putString(SERIAL_ID, serialId)
            val portInSuccessFragment = PortInSuccessFragment()
            portInSuccessFragment.arguments = bundle
            return portInSuccessFragment
        }
    }
    override fun getAppTrackingPageName() = "PortInSuccessFragment"

    override fun getLayoutResourceId()= R.layout.port_in_success_fragment
}
