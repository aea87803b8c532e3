/*
 * A modal that offers two SIM paths. The newSim row swaps this modal for PortInSimFragment. The
 * replacementSim row builds a SIM swap link, asks MobileToWebViewModel for an SSO URL, and opens
 * the result in a custom tab. That row is wired only in onCmsContentsLoaded, and its handler
 * relies on mobileToWebViewModel, which onViewCreated sets up.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

import javax.inject.Inject

class ActivateSimFragment : ModalBaseFragment() {

    /**
     * This is a CMS content key, not a URL; the link text is looked up under it once CMS content
     * is available.
     */
    private val CMS_SUPPORT_SIM_SWAP_CTA_LINK_URL = "support_sim_swap_cta_link"
    /**
     * This goes between the CMS link and the asset reference id, so a link "L" and id 42 give
     * "L?assetReferenceId=42".
     */
    private val SIM_SWAP_QUERY = "?assetReferenceId="
    lateinit var mobileToWebViewModel: MobileToWebViewModel

    override fun getAppTrackingPageName(): String {
        return "activate_sim"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_sim_activation
    }

    override fun shouldShowFullScreenDialog(): Boolean {
        return false
    }

    @Inject
    lateinit var userAccountManager: UserAccountManager

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.newSim).setOnClickListener {
            // The port-in dialog is shown before this modal dismisses itself, so the user moves
            // straight from one modal to the other.
            PortInSimFragment().show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
            dismiss()
        }

        mobileToWebViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MobileToWebViewModel::class.java)
        // The replacement SIM page opens once its SSO link is in; the modal closes either way.
        mobileToWebViewModel.ssoUrl.observe(viewLifecycleOwner, Observer {
            if (it?.status == Status.LOADED) it.data?.let { sso -> requireContext().loadCustomTab(sso.url) }
            if (it?.status == Status.LOADED || it?.status == Status.FAILED) dismiss()
        })
        loadCms(CMS_SUPPORT_SIM_SWAP_CTA_LINK_URL)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.replacementSim).setOnClickListener {
            // Requires a current user with at least one holding and one service, and uses only the
            // first of each; otherwise this line throws.
            val assetRefId = userAccountManager.getCurrentUser()?.customerHoldings!!.customerHoldings[0].servicesCollection[0].groupedById
            val url = cmsContentReader.get(CMS_SUPPORT_SIM_SWAP_CTA_LINK_URL) + SIM_SWAP_QUERY + assetRefId
            // The result comes back through the ssoUrl observer above, which opens the tab and
            // dismisses the modal.
            mobileToWebViewModel.requestSSOUrl(url = url)
        }
    }
}
