/*
 * Shows past payments as a paged list, driven by the view model's liveData and its date window.
 * The adapter is built over the view model's paymentTransactionsByMonths, and the fragment edits
 * that list directly (it appends pages, a trailing status row, and progress, error or end rows)
 * and then calls the matching adapter notify method. initViewModel runs in onCreate, so the view
 * model exists before onViewCreated builds the adapter over its list. A request is either a full
 * reload (swipe or error refresh, after initDates) or a next page from loadMore (after
 * computeNextDates), and the observer chooses between full-screen states and inline rows by
 * whether the list is still empty.
 */
package com.symetia.android.myt.bills.paymenthistory

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.bills.PaymentHistoryDetails
import com.symetia.android.myt.services.model.bills.PaymentTransactionsByMonth
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import com.symetia.android.myt.views.util.DateFormatingUtils
import java.util.Date

private const val PREV_MONTHS = 6
/**
 * Upper limit, in months back from today, past which loadMore requests no more pages.
 */
private const val TOTAL_MONTHS = 24

class PaymentHistoryFragment : BaseFragment() {

    lateinit var paymentHistoryViewModel: PaymentHistoryViewModel
    private lateinit var paymentHistoryAdapter: PaymentHistoryAdapter

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.past_payments)
    }

    override fun getAppTrackingPageName() = "payment_history"

    override fun getLayoutResourceId() = R.layout.fragment_payment_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        omnitureHelper.reportLoad(screenName = resources.getString(R.string.past_payments))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        requireView().findViewById<SymetiaSwipeToRefreshLayout>(com.symetia.android.myt.R.id.refreshLayout).setOnRefreshListener {
            paymentHistoryViewModel.initDates()
            paymentHistoryViewModel.loadData(paymentHistoryViewModel.prepareQueryParamMap())
        }
        // Retry from the full-screen error; unlike the swipe refresh above, it sets isErrorRefresh
        // and passes true to loadData.
        setErrorRefreshListener {
            isErrorRefresh = true
            paymentHistoryViewModel.initDates()
            paymentHistoryViewModel.loadData(
                paymentHistoryViewModel.prepareQueryParamMap(),
                true
            )
        }
    }

    fun setupRecyclerView() {
        // The layout manager must be set before the adapter is built, because the adapter casts it
        // to LinearLayoutManager in its initializer.
        requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView).layoutManager =
            LinearLayoutManager(context)
        paymentHistoryAdapter = PaymentHistoryAdapter(
            (requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)),
            paymentHistoryViewModel.paymentTransactionsByMonths,
            this
        )
        setAdapterListeners()
        (requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)).adapter =
            paymentHistoryAdapter
    }


    private fun initViewModel() {
        paymentHistoryViewModel =
            ViewModelProviders.of(this, viewModelFactory)[PaymentHistoryViewModel::class.java]

        paymentHistoryViewModel.liveData.observe(
            this,
            Observer { resource ->

                when (resource?.status ?: return@Observer) {
                    Status.LOADING -> {
                        // Full-screen loading is only for the first page; later pages show the
                        // progress row that loadMore inserts.
                        if (paymentHistoryViewModel.paymentTransactionsByMonths.size == 0) {
                            showLoadingScreen()
                        }
                    }
                    Status.LOADED -> {
                        resource.data?.let { data ->
                            requireView().findViewById<SymetiaSwipeToRefreshLayout>(com.symetia.android.myt.R.id.refreshLayout).stopRefreshing()

                            if (data.paymentTransactionsByMonths.isEmpty()) {
                                showNoPaymentView()
                            } else {
                                // Scroll paging is attached again on each non-empty page because
                                // addErrorView clears all scroll listeners.
                                paymentHistoryAdapter.addScrollListener()
                                // Skips a page whose last entry is already in the list, so the
                                // same data is not appended twice.
                                if (paymentHistoryViewModel.paymentTransactionsByMonths.contains(data.paymentTransactionsByMonths.last())) {
                                    // If same data return without doing anything.
                                    return@Observer
                                }

                                populatePaymentHistoryData(data)
                                showContent()
                            }
                        }
                    }
                    Status.FAILED -> {
                        if (paymentHistoryViewModel.paymentTransactionsByMonths.size == 0) {
                            showGenericErrorView(resource.exception as Exception?)
                        } else {
                            // An error row is already showing, so a second one is not added.
                            if (paymentHistoryViewModel.getLastItem()?.viewType == "error") return@Observer
                            // Replaces the progress row with an error row and then calls
                            // resetDates on the view model, in that order.
                            stopProgress()
                            addErrorView()
                            paymentHistoryViewModel.resetDates()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Loads again when nothing is shown yet or the list ends in an error row, after removing
        // that row and advancing the dates with computeNextDates.
        if (paymentHistoryViewModel.paymentTransactionsByMonths.size == 0 || paymentHistoryViewModel.getLastItem()?.viewType == "error") {
            removeErrorView()
            paymentHistoryViewModel.computeNextDates()
            paymentHistoryViewModel.loadData(paymentHistoryViewModel.prepareQueryParamMap())
        }
    }

    private fun showGenericErrorView(exception: Exception?) {
        omnitureHelper.reportLoad(
            "error",
            resources.getString(R.string.past_payments),
            resources.getString(R.string.generic_error_title)
        )
        showFullScreenError(
            exception is Failure.NetworkConnection, errorPrimaryText = getString(R.string.past_payment_error_primary_message)
        )
    }

    fun showNoPaymentView() {
        // An empty page after earlier pages means the history has ended, so an end row replaces
        // the progress row; with no rows at all the whole screen shows the empty state.
        if (paymentHistoryViewModel.paymentTransactionsByMonths.size > 0) {
            stopProgress()
            addPaymentHistoryEndView()
            paymentHistoryViewModel.resetDates()
        } else {
            omnitureHelper.reportLoad(
                screenName = resources.getString(R.string.past_payments),
                componentName = resources.getString(R.string.nothing_to_see_here)
            )
            showErrorScreen(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_nothing_to_see
                )!!,
                resources.getString(R.string.nothing_to_see_here),
                resources.getString(R.string.no_payment)
            )
        }
    }

    private fun populatePaymentHistoryData(paymentHistoryDetails: PaymentHistoryDetails) {
        stopProgress()
        isDataLoadedOnce = true
        omnitureHelper.reportLoad(
            screenName = resources.getString(R.string.past_payments),
            componentName = "Data Loaded successfully"
        )
        // The status row stays last: it is taken out before the page is appended and put back
        // after it, so [A, B, status] plus page [C] gives [A, B, C, status]. The old status text
        // is kept unless there was none or the new page is long-cache data, in which case it is
        // rebuilt from this response.
        var statusText = ""
        if (paymentHistoryViewModel.paymentTransactionsByMonths.size > 0 && paymentHistoryViewModel.getLastItem()?.viewType == "status") {
            statusText =
                paymentHistoryViewModel.paymentTransactionsByMonths.removeAt(paymentHistoryViewModel.getLastItemPosition()).message
            paymentHistoryAdapter.notifyItemRemoved(paymentHistoryViewModel.getLastItemPosition())
        }
        paymentHistoryViewModel.paymentTransactionsByMonths.addAll(
            paymentHistoryViewModel.paymentTransactionsByMonths.size,
            paymentHistoryDetails.paymentTransactionsByMonths
        )
        if (statusText == "" || paymentHistoryDetails.isLongCacheData()) {
            statusText = paymentHistoryDetails.getServiceLastUpdatedText(context!!)
        }
        paymentHistoryViewModel.paymentTransactionsByMonths.add(
            paymentHistoryViewModel.paymentTransactionsByMonths.size,
            PaymentTransactionsByMonth("status", statusText)
        )
        // notifyDataSetChanged rebinds every row, including the card that now sits just above the
        // status row.
        paymentHistoryAdapter.notifyDataSetChanged()
    }

    private fun stopProgress() {
        // Once the progress element is removed, the list size equals that element's old index if
        // it was the last row, so the size is the position reported; setLoaded then lets the
        // adapter's scroll listener request another page.
        if (paymentHistoryViewModel.removeProgressElement()) {
            paymentHistoryAdapter.notifyItemRemoved(paymentHistoryViewModel.paymentTransactionsByMonths.size)
            paymentHistoryAdapter.setLoaded()
        }
    }

    fun addErrorView() {
        // Clearing scroll listeners stops paging while the error row shows; its retry button calls
        // loadMoreListener directly.
        paymentHistoryAdapter.removeListener()
        removeErrorView()
        paymentHistoryViewModel.addErrorViewElement()
        paymentHistoryAdapter.notifyItemInserted(paymentHistoryViewModel.getLastItemPosition())
        (requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)).smoothScrollToPosition(
            paymentHistoryViewModel.getLastItemPosition()
        )
    }

    private fun addPaymentHistoryEndView() {
        removeErrorView()
        paymentHistoryViewModel.addPaymentHistoryEndViewElement()
        paymentHistoryAdapter.notifyItemInserted(paymentHistoryViewModel.getLastItemPosition())
        (requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)).smoothScrollToPosition(
            paymentHistoryViewModel.getLastItemPosition()
        )
    }

    /**
     * Reports the removed position as the new size, which matches the old index when the error
     * element was the last row.
     */
    fun removeErrorView() {
        if (paymentHistoryViewModel.removeErrorViewElement()) {
            paymentHistoryAdapter.notifyItemRemoved(paymentHistoryViewModel.paymentTransactionsByMonths.size)
        }
    }

    private fun setAdapterListeners() {
        paymentHistoryAdapter.loadMoreListener = {
            loadMore()
        }
    }

    /**
     * Rebinds every row after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (requireView().findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)).adapter?.notifyDataSetChanged()
    }

    private fun loadMore() {
        // Example: a startDate 20 months back gives 20 < 24, so the error row is dropped, the
        // window moves, a progress row is added and the request is sent. At 24 months or more
        // nothing happens, and since the adapter set isLoading before calling here and only
        // stopProgress clears it, scrolling stops asking for pages. The !! throws if startDate
        // doesn't parse in the hyphenated display format.
        if (DateFormatingUtils.getMonthsBetweenDates(
                Date(),
                DateFormatingUtils.parse(
                    paymentHistoryViewModel.startDate,
                    DateFormatingUtils.DATE_DISPLAY_FORMAT_WITH_HYPHEN
                )!!
            ) < TOTAL_MONTHS
        ) {
            removeErrorView()
            paymentHistoryViewModel.computeNextDates()
            paymentHistoryViewModel.addProgressElement()
            paymentHistoryAdapter.notifyItemInserted(paymentHistoryViewModel.getLastItemPosition())
            paymentHistoryViewModel.loadData(paymentHistoryViewModel.prepareQueryParamMap())
        }
    }
}
