package com.symetia.android.myt.bills

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.BaseTabAdapter
import com.symetia.android.myt.main.BaseTabFragment
import com.symetia.android.myt.main.EventSelectionViewModel

/**
 * The Bills tab: a bills page and a subscription page. Legacy users get the billing accounts page,
 * which hands off to My Account; everyone else gets the bills list. CMS content that arrives here
 * is passed on to the pages through eventSelectionCmsViewModel.cmsDataEvent.
 */
class BillsFragment : BaseTabFragment() {

    var eventSelectionCmsViewModel: EventSelectionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, whose CMS observer may deliver content straight away.
        eventSelectionCmsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EventSelectionViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        eventSelectionCmsViewModel?.cmsDataEvent?.value = cmsContentReader
    }

    override fun createTabAdapter(): BaseTabAdapter {
        return BillsAdapter(childFragmentManager, context!!)
    }

    override fun createTabPageFragments(): List<BaseFragment> {
        val billsPage = if (userAccountManager.currentUser?.userType == "LEGACY")
            BillingAccountsPageFragment()
        else
            BillsPageFragment()
        return listOf(billsPage, SubscriptionPageFragment())
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.bills_title)
    }

    override fun getAppTrackingPageName() = "bills"
}
