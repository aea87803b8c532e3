/*
 * Reports a page load, then wires three buttons, each to a navigation destination that opens with
 * the shared animation.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView

/**
 * Account preferences: leads to personal details, communication preferences and mailbox
 * management.
 */
class AccountSettingsFragment : BaseFragment() {

    override fun setActivityTitle() {
        activity?.title = getString(R.string.account_settings)
    }

    override fun getAppTrackingPageName(): String = "account_settings"

    override fun getLayoutResourceId(): Int = R.layout.fragment_account_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported on every view creation, including a return from a destination opened here.
        omnitureHelper.reportLoad(screenName = getString(R.string.account_settings))
        requireView().findViewById<ButtonView>(R.id.personalDetailsButton).setOnClickListener {
            // The destination id must exist in the current navigation graph, or navigation throws.
            findNavController().navigateWithAnim(R.id.personalDetailsDest)
        }
        requireView().findViewById<ButtonView>(R.id.communicationPreferencesButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.communicationPreferencesDest)
        }
        requireView().findViewById<ButtonView>(R.id.mailboxManagementButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.mailboxManagementDest)
        }
    }
}
