/*
 * Lists the user's billing accounts once CMS content arrives from the parent bills screen. The
 * loading screen shows first. A parent CMS event then gathers every service collection with a
 * non-zero billing account id and turns them into BillingServices through CustomerHoldingsHelper.
 * That list goes into a fresh BillingAccountAdapter. A card tap reports an analytics click and
 * redirects using the CMS URL and the tapped account id.
 */
package com.symetia.android.myt.bills.billdetails

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillsFragment
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.services.model.ServicesCollection

class BillingAccountsPageFragment : BaseFragment() {
    companion object {
        /**
         * The same key both requests the CMS content and reads the bill-history URL out of it.
         */
        const val BILLS_MYACCOUNT_BILL_HISTORY = "bills_myaccount_billhistory"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingScreen()
        initCmsEventViewModel()
        loadCms(BILLS_MYACCOUNT_BILL_HISTORY)
    }

    /**
     * If the parent is not a BillsFragment, no observer is registered, so showContent is never
     * called from here.
     */
    private fun initCmsEventViewModel() {
        (parentFragment as? BillsFragment)?.eventSelectionCmsViewModel?.cmsDataEvent?.observe(
            viewLifecycleOwner
        ) { cmsContentReader ->
            setupRecyclerView(cmsContentReader)
            // Each new CMS event rebuilds the list and replaces the adapter.
            showContent()
        }
    }

    private fun setupRecyclerView(cmsContentReader: CmsContentReader) {
        val serviceList = ArrayList<ServicesCollection>()

        // A missing user or holdings yields an empty list before the helper call.
        userAccountManager.currentUser?.customerHoldings?.customerHoldings?.forEach { holder ->
            val filteredCollection = holder.servicesCollection.filter {
                // Collections with a zero billing account id are left out of the grouping.
                it.billingAccountId != 0L
            }
            serviceList.addAll(filteredCollection)
        }

        val billingServices = CustomerHoldingsHelper.getBillingServicesData(serviceList)

        val adapter = BillingAccountAdapter(billingServices)
        requireView().findViewById<RecyclerView>(R.id.billsAccountRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.billsAccountRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.billsAccountRecyclerView).isNestedScrollingEnabled =
            false

        // The URL is read once per CMS event; every card shares it, and only the account id
        // differs.
        val url = cmsContentReader.get(BILLS_MYACCOUNT_BILL_HISTORY)

        // The listener is set in the same call that creates the adapter, before any card can be
        // tapped.
        adapter.billingAccountClickListener = {
            omnitureHelper.reportClick(
                screenName = getString(R.string.bills_title),
                actionName = getString(R.string.view_bill_details),
                additionalData = HashMap<String, String>().apply {
                    put("pageInfo.destinationURL", url)
                })

            redirectToMyAccount(url, accountId = it)
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_bills_account_page

    override fun getAppTrackingPageName(): String = "billing_accounts"
}
