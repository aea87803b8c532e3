/*
 * The activate button sends the trimmed number to the view model. The observer then reacts:
 * success opens the result dialog and closes this modal, failure shows an error line, and any
 * other state hides that line again.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.ButtonView

import javax.inject.Inject

/**
 * Modal opened from ActivateSimFragment for a new SIM: takes the number to move across, activates
 * the port-in through PortInSimViewModel and, on success, shows PortInSuccessFragment.
 */
class PortInSimFragment : ModalBaseFragment() {

    @Inject
    lateinit var portViewModel: PortInSimViewModel

    override fun getAppTrackingPageName() = "port_in_sim"

    override fun getLayoutResourceId() = R.layout.port_in_sim_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorView = view.findViewById<TextView>(R.id.portInError)
        view.findViewById<ButtonView>(R.id.activateButton).setOnClickListener {
            val serviceId = view.findViewById<EditText>(R.id.serviceIdInput).text.toString().trim()
            // Blank or whitespace-only input sends nothing and shows no error.
            if (serviceId.isNotEmpty()) portViewModel.loadData(serviceId)
        }
        portViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it?.status ?: return@Observer) {
                Status.LOADED -> {
                    // A loaded result must carry data, because the non-null assertion throws
                    // otherwise.
                    PortInSuccessFragment.newInstance(it.data!!)
                        .show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
                    dismiss()
                }
                Status.FAILED -> {
                    errorView.text = getString(R.string.port_in_sim_error)
                    errorView.visibility = View.VISIBLE
                }
                else -> errorView.visibility = View.GONE
            }
        })
    }
}
