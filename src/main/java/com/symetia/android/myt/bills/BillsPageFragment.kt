package com.symetia.android.myt.bills

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.bills.Accounts
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.util.ViewUtils

/**
 * The post-paid bills page of the Bills tab: one card per billing account, or an error card with
 * Reload for an account whose bill could not be read.
 */
class BillsPageFragment : BaseFragment() {

    lateinit var billsViewModel: BillsViewModel

    override fun getLayoutResourceId(): Int = R.layout.fragment_bills_page

    override fun getAppTrackingPageName(): String = "bills_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billsViewModel = ViewModelProviders.of(this, viewModelFactory).get(BillsViewModel::class.java)
        loadBills(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setErrorRefreshListener { loadBills(true) }
        // Observed per view, so a recreated view is filled again from the last result.
        billsViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> showLoadingScreen()
                Status.LOADED -> {
                    showBills(it.data?.accounts ?: emptyList())
                    isDataLoadedOnce = true
                    showContent()
                }
                Status.FAILED -> showFullScreenError(it.exception is Failure.NetworkConnection)
                else -> return@Observer
            }
        })
    }

    private fun loadBills(forceRefresh: Boolean) {
        // The query keys the cached bills; the first customer account stands for the user.
        val accountUuid = userAccountManager.currentUser?.customerAccounts?.firstOrNull()?.accountUUID ?: ""
        billsViewModel.loadData(accountUuid, forceRefresh)
    }

    private fun showBills(accounts: List<Accounts>) {
        val adapter = BillsPageAdapter(accounts, context!!)
        adapter.downloadPdfListener = { account ->
            ViewUtils.redirectToExternalLink(context!!, account.invoiceSummaries?.firstOrNull()?.invoicePdfReference?.url)
        }
        adapter.reloadListener = { loadBills(true) }
        requireView().findViewById<RecyclerView>(R.id.billsRecyclerView).adapter = adapter
    }
}
