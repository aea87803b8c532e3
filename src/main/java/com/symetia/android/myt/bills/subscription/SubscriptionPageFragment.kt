/*
 * Shows a subscription page with a list of upcoming payments, an alert for failed payments, and
 * error panels for a failed load or an empty payment schedule. The view model is created and
 * observed in onCreate, so load results arrive as LOADING, LOADED or FAILED states: LOADED refills
 * the two backing lists, and FAILED shows the error card. The lists and viewOnResume belong to the
 * fragment rather than its view. When the view is rebuilt, onViewCreated binds a new adapter over
 * the same upcomingPayments list and redraws the last recorded state. Refreshes come from
 * pull-to-refresh, the error panels, the last-updated view and a shared refresh event, and each of
 * them calls loadData.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.SubscriptionPagePagerFragment
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.services.model.bills.FailedPayments
import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.model.bills.UpcomingPayments
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.fragment_page_subscription.*

class SubscriptionPageFragment : BaseFragment() {

    // Selects the panel that onViewCreated restores; NONE falls through to redrawing the
    // failed-payment alert only.
    enum class ErrorMode { NONE, GENERIC_ERROR, NO_SUBSCRIPTION }

    // Created in onCreate before any view exists, and every reload on this page goes through its
    // loadData.
    lateinit var subscriptionViewModel: SubscriptionViewModel
    private lateinit var subscriptionAdapter: SubscriptionAdapter
    private lateinit var eventSelectionViewModel: EventSelectionViewModel
    // Owned by the fragment, not the view. The adapter wraps this same list instance, so clearing
    // it, refilling it and notifying updates the rows without building a new adapter.
    private val upcomingPayments = mutableListOf<UpcomingPayments>()
    // Refilled on each load that carries data. The alert, its analytics event and the pay-now
    // dialog each read only the first entry.
    private val failedPayments = mutableListOf<FailedPayments>()
    // Set on each failed load. It is true only when the exception is a network-connection failure,
    // and it picks the error type shown by the card.
    var isNetworkError: Boolean = false
    override fun getAppTrackingPageName(): String = "subscription"

    // Records which state to redraw in onViewCreated. The error paths set it and a loaded list resets it.
    private var viewOnResume: ErrorMode = ErrorMode.NONE

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_page_subscription
    }

    // Setting up the view model here means observation and the first load happen once per fragment
    // instance, not once per recreated view.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pastPayment.setOnClickListener {
            findNavController().navigateWithAnim(R.id.paymentHistoryDest)
        }
        updatePaymentDetails.setOnClickListener {
            findNavController().navigateWithAnim(R.id.paymentSettingsDest)

        }
        // Pull-to-refresh and the card error refresh call loadData without arguments. The page
        // error listener, the last-updated refresh and the refresh event pass (null, true)
        // instead.
        refreshLayout.setOnRefreshListener { subscriptionViewModel.loadData() }
        setErrorRefreshListener {
            subscriptionViewModel.loadData(null, true)
        }

        // Every new view gets the adapter, so a later load fills this view's list even when the
        // view is restored in an error state.
        setupRecyclerView()
        // Restore the view state from the previous visit
        when (viewOnResume) {
            ErrorMode.GENERIC_ERROR -> {
                populateSubscriptionErrorView()
            }
            ErrorMode.NO_SUBSCRIPTION -> {
                showNoUpcomingPaymentsErrorView()
            }
            else -> {
                // On a first view, before any load has filled failedPayments, this hides the
                // alert.
                showFailedPaymentSubscriptions()
            }
        }

        // The call to action reports a click and then opens the dialog built from the first failed
        // payment.
        failedPaymentErrorView.setCtaOnClickListener {
            omnitureHelper.reportClick(
                null,
                null,
                resources.getString(R.string.subscription),
                null,
                resources.getString(R.string.pay_now),
                null,
                null
            )
            showPaymentDetailDialog()
        }

        // Reload the subscriptions when a refresh is requested
        eventSelectionViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            // The event is reset to false after handling. Without the reset, the stored true value
            // would be delivered again to the observer of a recreated view and start another load.
            if (it) {
                subscriptionViewModel.loadData(null, true)
                eventSelectionViewModel.refreshEvent.value = false
            }
        })
    }

    // Runs for each new view. Because the adapter holds upcomingPayments itself, later changes to
    // that list need only a notify call.
    fun setupRecyclerView() {
        subscriptionAdapter = SubscriptionAdapter(upcomingPayments)
        subscriptionRecyclerView.adapter = subscriptionAdapter
        subscriptionAdapter.notifyDataSetChanged()
    }

    private fun initViewModel() {
        subscriptionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SubscriptionViewModel::class.java)
        eventSelectionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EventSelectionViewModel::class.java)
        // Observed with the fragment as owner, so the observer spans view recreations. A null
        // emission or a null status is ignored.
        subscriptionViewModel.liveData.observe(this, Observer {
            when (it?.status ?: return@Observer) {
                Status.LOADING -> showLoadingScreen()
                Status.LOADED -> {
                    // A LOADED result with null data still stops refreshing and shows content, but
                    // it leaves the lists, the last-updated text and isDataLoadedOnce untouched.
                    refreshLayout.stopRefreshing()
                    it.data?.let { data ->
                        populateSubscriptionData(data)
                        lastUpdated(data)
                        isDataLoadedOnce = true
                    }
                    showContent()
                }
                Status.FAILED -> {
                    refreshLayout.stopRefreshing()
                    // Only network-connection failures choose the network error type; any other
                    // exception, including a missing one, is treated as a server error.
                    isNetworkError = it.exception is Failure.NetworkConnection
                    populateSubscriptionErrorView()
                    showContent()
                }
            }
        })
        subscriptionViewModel.loadData()
    }

    // Shows the last-updated text and the long-cache flag from the loaded details, and wires that
    // view's refresh to reload with (null, true).
    private fun lastUpdated(subscriptionDetails: SubscriptionDetails) {
        lastUpdatedView.setLastUpdatedText(
            subscriptionDetails.getServiceLastUpdatedText(context!!),
            subscriptionDetails.isLongCacheData()
        )
        lastUpdatedView.setOnRefreshClick {
            subscriptionViewModel.loadData(null, true)
        }
    }

    // Hides both the list and the empty-schedule panel, shows the error card and records
    // GENERIC_ERROR so that a recreated view shows the card again. The failed-payment alert keeps
    // its current visibility.
    fun populateSubscriptionErrorView() {
        omnitureHelper.reportLoad(
            null,
            getString(R.string.subscription),
            "subscriptionAlert",
            "pageInfo.alertMessage",
            "Error loading subscriptions"
        )
        if (isNetworkError) {
            cardErrorView.setErrorType(InlinePanelRefreshView.ErrorType.NETWORK)
        } else {
            cardErrorView.setErrorType(InlinePanelRefreshView.ErrorType.SERVER)
        }
        cardErrorView.setOnRefreshClick {
            subscriptionViewModel.loadData()
        }
        ViewUtils.hide(subscriptionRecyclerView, subscriptionErrorView)
        cardErrorView.show()
        viewOnResume = ErrorMode.GENERIC_ERROR
    }

    // Failed payments are handled first and independently of upcoming payments. A null failed list
    // hides the alert. A non-null list, even an empty one, goes through
    // showFailedPaymentSubscriptions, which hides the alert when the list is empty.
    private fun populateSubscriptionData(subscriptionDetails: SubscriptionDetails) {
        failedPayments.clear()
        subscriptionDetails.failedPayments?.let {
            failedPayments.addAll(it)
            showFailedPaymentSubscriptions()
        } ?: failedPaymentErrorView.hide()


        // A null upcoming list changes nothing below, so the rows, panels and viewOnResume keep
        // their previous state. Example: with failed [] and upcoming [a, b], the no-failed-payment
        // event is reported, the list shows two rows and viewOnResume resets to NONE.
        subscriptionDetails.upcomingPayments?.let { payments ->
            if (payments.isEmpty()) {
                showNoUpcomingPaymentsErrorView()
                // This is to set the state of view, so that if user moves to other tab and return
                // back again this view will be restored. No need to call API again.
                viewOnResume = ErrorMode.NO_SUBSCRIPTION
                // The previous entries are dropped before the early return, which skips hiding the
                // error views below, because showNoUpcomingPaymentsErrorView has already set
                // visibility.
                upcomingPayments.clear()
                subscriptionAdapter.notifyDataSetChanged()
                return
            } else {
                if (failedPayments.isEmpty()) {
                    omnitureHelper.reportLoad(
                        null,
                        getString(R.string.subscription),
                        "noFailedPaymentAlert"
                    )
                }
            }
            ViewUtils.hide(subscriptionErrorView, cardErrorView)
            subscriptionRecyclerView.show()
            viewOnResume = ErrorMode.NONE

            upcomingPayments.clear()
            upcomingPayments.addAll(payments)
            subscriptionAdapter.notifyDataSetChanged()
        }
    }

    // Reads only the first failed payment. If that payment does not allow pay-now, the
    // call-to-action text is blanked and a partial-information event is reported. Otherwise the
    // event carries that payment's next action and error reason.
    fun showFailedPaymentSubscriptions() {
        if (failedPayments.isNotEmpty()) {
            if (!failedPayments.first().showPayNow) {
                failedPaymentErrorView.setCtaText("")
                omnitureHelper.reportLoad(
                    null,
                    getString(R.string.subscription),
                    "paymentAlert",
                    hashMapOf<String, Any>().apply {
                        put(
                            "pageInfo.alertMessage",
                            "Payment Failed"
                        )
                        put(
                            "pageInfo.alertReason",
                            "Partial failed payment information returned"
                        )
                    }
                )
            } else {
                omnitureHelper.reportLoad(
                    null,
                    getString(R.string.subscription),
                    "paymentAlert",
                    hashMapOf(
                        "pageInfo.alertMessage" to failedPayments.first().collectionStatus.nextAction,
                        "pageInfo.alertReason" to failedPayments.first().paymentAttributes.errorReason
                    )
                )
            }
            ViewUtils.show(failedPaymentErrorView, subscriptionRecyclerView)
            failedPaymentErrorView.setMessageText(failedPayments.first().alertMessage)
            // The header label is set only when a payment method exists. An expired card takes
            // precedence over any error code, and any code outside the three listed falls back to
            // the generic failed-payment label.
            failedPayments.first().paymentAttributes.paymentMethod?.let {
                if (it.isExpired) {
                    failedPaymentErrorView.setHeaderLabel(getString(R.string.card_expired))
                } else {
                    when (failedPayments.first().paymentAttributes.errorCode) {
                        3004 -> failedPaymentErrorView.setHeaderLabel(getString(R.string.insufficient_funds))
                        3005 -> failedPaymentErrorView.setHeaderLabel(getString(R.string.card_invalid))
                        3001 -> failedPaymentErrorView.setHeaderLabel(getString(R.string.contact_your_bank))
                        else -> failedPaymentErrorView.setHeaderLabel(getString(R.string.subscription_failed_payment))
                    }
                }
            }
        } else {
            failedPaymentErrorView.hide()
        }
    }

    // Does not set viewOnResume itself; populateSubscriptionData records NO_SUBSCRIPTION after
    // calling it.
    fun showNoUpcomingPaymentsErrorView() {
        omnitureHelper.reportLoad(
            null,
            getString(R.string.subscription),
            "subscriptionAlert",
            "pageInfo.alertMessage",
            "No upcoming payments"
        )
        subscriptionErrorView.setMessageText(resources.getString(R.string.subscription_no_payments_error_message))
        subscriptionErrorView.setAlertIcon(R.drawable.ic_info)
        ViewUtils.hide(subscriptionRecyclerView, cardErrorView)
        subscriptionErrorView.show()
    }

    // Only overdue upcoming payments are passed to the dialog, together with the first failed
    // payment.
    private fun showPaymentDetailDialog() {
        val overdueSubscription = upcomingPayments.filter {
            it.isOverdue
        }
        val dialogFragment =
            SubscriptionPagePagerFragment.newInstance(
                2,
                Bundle().apply {
                    putParcelable(
                        FragmentUtil.PARAM_DATA,
                        SubscriptionVO(
                            failedPayments[0],
                            overdueSubscription
                        )
                    )
                })
        // Shown on the activity's fragment manager rather than on this fragment's child manager.
        dialogFragment.show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
    }
}
