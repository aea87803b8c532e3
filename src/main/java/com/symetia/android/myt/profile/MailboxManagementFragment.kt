/*
 * Loads CMS content when the view is created. The list is only filled once that content arrives,
 * because the My Account URL comes from it. Each row's manage action reports a click and then
 * starts single sign-on to My Account for that row's billing account.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.omniture.OmnitureAction
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.services.model.BanWithMailBoxes

/**
 * Lists the signed-in user's billing accounts that hold mailboxes. "Manage mailbox" opens My
 * Account for that billing account through single sign-on.
 */
class MailboxManagementFragment : BaseFragment() {

    override fun setActivityTitle() {
        activity?.title = getString(R.string.mailbox_management)
    }

    override fun getAppTrackingPageName(): String = "mailbox_management"

    override fun getLayoutResourceId(): Int = R.layout.fragment_mailbox_management

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        omnitureHelper.reportLoad(screenName = getString(R.string.mailbox_management))
        requireView().findViewById<RecyclerView>(R.id.mailboxList).layoutManager =
            LinearLayoutManager(context)
        // The adapter is set in onCmsContentsLoaded, so the list stays empty until the CMS content
        // loads.
        loadCms(MY_ACCOUNT_URL)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // Holdings are those loaded with the signed-in account; none give an empty list.
        val bansWithMailboxes: List<BanWithMailBoxes> =
            userAccountManager.currentUser?.customerHoldings?.customerHoldings
                ?.let { CustomerHoldingsHelper.getBansWithMailboxes(it) } ?: emptyList()
        // Each row's click reports the action first, then redirects.
        requireView().findViewById<RecyclerView>(R.id.mailboxList).adapter =
            MailboxAdapter(bansWithMailboxes) { banWithMailBoxes ->
                omnitureHelper.reportClick(
                    screenName = getString(R.string.mailbox_management),
                    actionName = OmnitureAction.MANAGE_MAILBOX
                )
                // The URL is read from the CMS content under the key below. The billing account
                // number becomes the account id, and the service id takes its default.
                redirectToMyAccount(
                    cmsContentReader[MY_ACCOUNT_URL],
                    accountId = banWithMailBoxes.ban.toString()
                )
            }
    }
}

/**
 * The CMS key under which the My Account dashboard URL is stored.
 */
private const val MY_ACCOUNT_URL = "services_myaccount_dashboard_url"
