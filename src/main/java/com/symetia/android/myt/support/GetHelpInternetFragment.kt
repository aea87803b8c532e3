/*
 * Shows a modal help card for internet issues, with troubleshooting, FAQ and existing-issue
 * buttons that each open a CMS-supplied link externally. onViewCreated styles the buttons, hides
 * the SIM activation button and requests CMS content under the "support" prefix. The click
 * listeners are attached only in onCmsContentsLoaded, so the buttons do nothing until that content
 * arrives.
 */
package com.symetia.android.myt.support

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide

class GetHelpInternetFragment : ModalBaseFragment() {

    /**
     * Each key begins with "support", the prefix requested in onViewCreated, and is looked up in
     * the loaded CMS content to get one button's link.
     */
    companion object {
        const val SUPPORT_TROUBLESHOOT_INTERNET = "support_troubleshoot_internet"
        const val SUPPORT_CATEGORY_INTERNET = "support_category_internet"
        const val SUPPORT_CHECK_EXISTING_ISSUE_OR_FAULT = "support_check_existing_issue_or_fault"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_get_help_card_main_page
    }

    override fun getAppTrackingPageName(): String {
        return "get_help_internet"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the context is null; it is read right after the view has been created.
        val cardTextColor = ContextCompat.getColor(context!!, R.color.text_dark)
        loadCmsWithPrefixes("support")
        requireView().findViewById<ButtonView>(R.id.troubleShootButton)
            .buttonTextColor = cardTextColor
        requireView().findViewById<ButtonView>(R.id.faqButton).buttonTextColor = cardTextColor
        requireView().findViewById<ButtonView>(R.id.checkExistingIssueButton)
            .buttonTextColor = cardTextColor
        requireView().findViewById<ButtonView>(R.id.activateSimButton).hide()
    }

    /**
     * Each listener calls cmsContentReader.get inside its lambda, so the link is read on every
     * click and handed to ViewUtils.redirectToExternalLink.
     */
    private fun initButtonClickListeners(cmsContentReader: CmsContentReader) {
        requireView().findViewById<ButtonView>(R.id.troubleShootButton).setOnClickListener {
            ViewUtils.redirectToExternalLink(
                requireContext(),
                cmsContentReader.get(SUPPORT_TROUBLESHOOT_INTERNET)
            )
        }

        requireView().findViewById<ButtonView>(R.id.faqButton).setOnClickListener {
            ViewUtils.redirectToExternalLink(
                requireContext(),
                cmsContentReader.get(SUPPORT_CATEGORY_INTERNET)
            )
        }

        requireView().findViewById<ButtonView>(R.id.checkExistingIssueButton).setOnClickListener {
            ViewUtils.redirectToExternalLink(
                requireContext(),
                cmsContentReader.get(SUPPORT_CHECK_EXISTING_ISSUE_OR_FAULT)
            )
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        initButtonClickListeners(cmsContentReader)
    }
}
