/*
 * Wires the legacy support screen's help entries once CMS content is ready. Two cards open
 * bottom-sheet help fragments, and three entries open a custom tab with the string the CMS reader
 * returns for a fixed key. Listeners are attached only after the base class's setup has run.
 */
package com.symetia.android.myt.support

import androidx.cardview.widget.CardView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.views.ButtonView

class LegacySupportFragment : BaseSupportFragment() {
    override fun setUpCmsContent(cmsContentReader: CmsContentReader) {
        super.setUpCmsContent(cmsContentReader)
        // Each sheet is shown on the activity's fragment manager under its own fixed tag.
        requireView().findViewById<CardView>(R.id.internetHelp).setOnClickListener {
            GetHelpInternetFragment().show(
                requireActivity().supportFragmentManager,
                "internet_help_bottom_sheet"
            )
        }
        requireView().findViewById<CardView>(R.id.mobilesAndTabletsHelp).setOnClickListener {
            GetHelpMobileTabletsFragment().show(
                requireActivity().supportFragmentManager,
                "mobile_tablet_help_bottom_sheet"
            )
        }
        requireView().findViewById<CardView>(R.id.accountsAndBillingHelp).setOnClickListener {
            requireContext().loadCustomTab(cmsContentReader.get("support_accounts_billing"))
        }
        requireView().findViewById<CardView>(R.id.otherIssuesHelp).setOnClickListener {
            requireContext().loadCustomTab(cmsContentReader.get("support_other_issues"))
        }
        requireView().findViewById<ButtonView>(R.id.bookInStoreAppointment).setOnClickListener {
            requireContext().loadCustomTab(cmsContentReader.get("support_book_in_store_appointment"))
        }
    }

    /**
     * Returns false, where SubscriptionSupportFragment returns true for the same hook.
     */
    override fun isDavinciView(): Boolean = false
}
