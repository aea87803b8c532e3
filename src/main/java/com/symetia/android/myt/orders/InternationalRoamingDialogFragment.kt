/*
 * A modal that only shows the roaming note. The base class uses getLayoutResourceId for the layout
 * and getAppTrackingPageName for the page name.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment

class InternationalRoamingDialogFragment : ModalBaseFragment() {

    override fun getAppTrackingPageName(): String {
        return "international_roaming"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.international_roaming_dialog
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The note text is set here, after the base class has set up the view.
        requireView().findViewById<TextView>(R.id.description).text = resources.getString(R.string.roaming_note)
    }
}
