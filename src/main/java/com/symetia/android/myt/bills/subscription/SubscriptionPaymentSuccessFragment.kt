/*
 * Builds an overdue subscription payment request from the fragment arguments and the current
 * user's accounts, posts it through PaymentViewModel, and shows the result as a loading, success
 * or error screen. The request is built and sent once, from onCreate; the LiveData observer then
 * calls showLoadingScreen, showSuccessContent, showGenericError or showBraintreeErrorScreen.
 * viewOnResume records which screen was shown last, so onViewCreated can redraw it after the view
 * is recreated, and handleBackPress and showBackButton can pick the back behaviour.
 * BillsEventViewModel.billsPagerData carries requests to the host pager: dismiss the dialog, load
 * a page by position, or change back handling.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillsEventViewModel
import com.symetia.android.myt.bills.SubscriptionDialogBaseFragment
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.services.model.bills.LineItem
import com.symetia.android.myt.services.model.bills.Payment
import com.symetia.android.myt.services.model.bills.PaymentOrder
import com.symetia.android.myt.services.model.bills.PaymentRequestByTid
import com.symetia.android.myt.services.model.bills.PaymentResponseModel
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.TitleWithValueVerticalView
import com.symetia.android.myt.views.util.setTextOrHide

class SubscriptionPaymentSuccessFragment : SubscriptionDialogBaseFragment() {

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var billsEventViewModel: BillsEventViewModel
    private lateinit var eventSelectionViewModel: EventSelectionViewModel
    /**
     * Read from the arguments in getPaymentRequestDetails; its failedPayments supplies the payment
     * method, the overdue total and the amount shown in onViewCreated.
     */
    private var subscriptionVO: SubscriptionVO? = null
    private var paymentMethodNonce: String = ""
    private var deviceData: String = ""
    private var checkBox: Boolean = false
    /**
     * Defaults to true when the argument is absent, which selects the stored method's tid over
     * paymentMethodNonce.
     */
    private var useTid: Boolean = true
    /**
     * Kept so that onViewCreated can redraw the success details after the view is recreated.
     */
    private var paymentResponseModel: PaymentResponseModel? = null
    /**
     * Kept so that onViewCreated can rebuild the same code-specific error screen; null when the
     * failure was not a Failure.ServerError.
     */
    private var serverErrorException: Failure.ServerError? = null

    /**
     * Last screen shown, read by onViewCreated, handleBackPress and showBackButton; it stays
     * INITIAL when getPaymentRequestDetails returns early and no request is sent.
     */
    var viewOnResume = ContentMode.INITIAL

    enum class ContentMode {
        INITIAL,
        GENERIC_ERROR,
        BRAINTREE_ERROR,
        BRAINTREE_ERROR_WITH_BACK,
        LOADING,
        SUCCESS
    }

    override fun getAppTrackingPageName(): String {
        return "subscription_payment_success"
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_payment_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not created again on configuration changes, so onCreate does not
        // run twice, the payment is not posted a second time, and the fields above survive for
        // onViewCreated.
        retainInstance = true
        initViewModel()
    }

    private fun initViewModel() {
        paymentViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel::class.java)
        eventSelectionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EventSelectionViewModel::class.java)
        billsEventViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(BillsEventViewModel::class.java)
        // The request is sent before any view exists; LiveData only delivers to an observer whose
        // owner is at least STARTED, so the requireView calls in the render methods find a view.
        getPaymentRequestDetails(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redraws the last screen recorded in viewOnResume; INITIAL draws nothing extra.
        when (viewOnResume) {
            ContentMode.GENERIC_ERROR -> showGenericError(null, null, "", null, -1)

            // Both modes rebuild from the stored exception, so the same title, message and button
            // come back.
            ContentMode.BRAINTREE_ERROR, ContentMode.BRAINTREE_ERROR_WITH_BACK -> showBraintreeErrorScreen(
                serverErrorException
            )

            // showSuccessContent also reports the success page load again on each redraw.
            ContentMode.SUCCESS -> showSuccessContent(paymentResponseModel)

            ContentMode.LOADING -> showLoadingScreen()

            else -> {
            }
        }

        // The overdue amount is formatted through R.string.dollar_amount; the value is not set
        // when there are no failed payments.
        subscriptionVO?.failedPayments?.let {
            requireView().findViewById<TitleWithValueVerticalView>(R.id.amountSection)
                .setValue(getString(R.string.dollar_amount, it.totalOverDueAmountDisplay.valueInDollar))
        }

        requireView().findViewById<ClickableTextView>(R.id.paymentSuccessInfoLabel)
            .setClickableText(getString(R.string.payment_success_info), View.OnClickListener {
                // The link asks for an event refresh, dismisses the dialog through the pager, then
                // navigates to the payment history destination.
                eventSelectionViewModel.refreshEvent.value = true
                billsEventViewModel.billsPagerData.value =
                    BillsPagerItem(load = false, dismissDialog = true)
                findNavController().navigateWithAnim(R.id.paymentHistoryDest)
            })
    }

    override fun handleBackPress(isFromCloseClick: Boolean): Boolean {
        // In this mode it returns false without touching the pager, and showBackButton is true.
        if (viewOnResume == ContentMode.BRAINTREE_ERROR_WITH_BACK) {
            return false
        }

        // In every other mode it dismisses the dialog and returns true; only after a success does
        // it also ask for an event refresh.
        if (viewOnResume == ContentMode.SUCCESS) {
            eventSelectionViewModel.refreshEvent.value = true
        }
        billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
        return true
    }

    private fun getPaymentRequestDetails(bundle: Bundle?) {
        // A safe cast, so a missing or differently typed argument leaves subscriptionVO null, and
        // the returns at the paymentMethod and totalOverDueAmount lookups then stop the request.
        subscriptionVO = bundle?.get(FragmentUtil.PARAM_DATA) as? SubscriptionVO
        paymentMethodNonce = bundle?.getString("paymentMethodNonce") ?: ""
        deviceData = bundle?.getString("deviceData") ?: ""
        checkBox = bundle?.getBoolean("checkBoxStatus", false) ?: false
        useTid = bundle?.getBoolean("useTid", true) ?: true
        val accountId = StringBuilder()
        // With no current user or no accounts, it returns before postPaymentDetails, so no
        // observer is registered and the screen stays INITIAL.
        val accountUuid = userAccountManager.currentUser?.customerAccounts
            ?.takeIf { it.isNotEmpty() } ?: return

        // Only the first account's UUID is used
        accountUuid.forEach {
            if (accountId.isEmpty()) {
                accountId.append(it.accountUUID)
            }
        }

        val linePayments: MutableList<LineItem> = mutableListOf()
        // Each charge of each upcoming payment becomes one LineItem of dollar value and
        // subscription id; two upcoming payments with two and one charges give three items.
        subscriptionVO?.upcomingPayments?.forEach { payments ->

            payments.charges.filter {
                linePayments.add(
                    LineItem(
                        it.totalAmountDisplay.dollarValue,
                        it.subscriptionId
                    )
                )
            }
        }

        // With no upcoming payments the order has an empty list and is still sent.
        val order = PaymentOrder(linePayments)

        val paymentMethod =
            subscriptionVO?.failedPayments?.paymentAttributes?.paymentMethod ?: return
        val tid = paymentMethod.tid
        val totalOverDueAmount = subscriptionVO?.failedPayments?.totalOverDueAmount ?: return

        // useTid true sends the stored method's tid under payment_fail_tid; false sends the nonce
        // from the arguments under payment_fail_nonce. totalAmount is the overdue total, not a sum
        // of the line items.
        val payment = Payment(
            paymentId = if (useTid) getString(R.string.payment_fail_tid) else getString(R.string.payment_fail_nonce),
            paymentMethodId = if (useTid) tid else paymentMethodNonce,
            type = getString(R.string.payment_type_credit_card),
            totalAmount = totalOverDueAmount,
            createDefault = checkBox,
            deviceDataId = deviceData
        )

        val paymentRequest = PaymentRequestByTid(
            accountNumber = accountId.toString(),
            order = order,
            payment = payment
        )

        postPaymentDetails(paymentRequest)
    }

    override fun showBackButton(): Boolean {
        return viewOnResume == ContentMode.BRAINTREE_ERROR_WITH_BACK
    }

    private fun postPaymentDetails(paymentRequestByTid: PaymentRequestByTid) {

        // Registered with this fragment as lifecycle owner, and only once per instance, since this
        // runs only from onCreate.
        paymentViewModel.liveData.observe(this, Observer<Resource<PaymentResponseModel>> {
            // A null resource is ignored.
            when (it?.status ?: return@Observer) {
                Status.LOADING -> {
                    viewOnResume = ContentMode.LOADING
                    showLoadingScreen()
                }

                // LOADED with null data shows nothing new, so the loading screen stays and
                // viewOnResume stays LOADING.
                Status.LOADED -> {
                    it.data?.let { paymentResponseModel ->
                        showSuccessContent(paymentResponseModel)
                    }
                }

                Status.FAILED -> {
                    // Any failure that is not a ServerError becomes null here, and isNullOrEmpty
                    // on null is true, so it takes the generic error path.
                    serverErrorException = it.exception as? Failure.ServerError

                    if (serverErrorException?.serviceErrors.isNullOrEmpty()) {
                        reportEvent(
                            "Failed payment error",
                            null,
                            null
                        )
                        showGenericError(null, null, "", null, -1)
                    } else {
                        // This branch runs only when serviceErrors is not empty, so
                        // showBraintreeErrorScreen can read its first element.
                        reportEvent(
                            "Failed payment braintree error",
                            "pageInfo.errorMessage",
                            serverErrorException?.message
                        )
                        showBraintreeErrorScreen(serverErrorException)
                    }
                }

                else -> {
                }
            }
        })

        paymentViewModel.loadData(paymentRequestByTid)
    }

    private fun reportEvent(pageName: String, key: String?, value: String?) {
        // Reports an "error" load with the generic error title as the page title, plus the
        // optional key and value.
        omnitureHelper.reportLoad(
            "error",
            pageName, getString(R.string.generic_error_title),
            key,
            value
        )
    }

    /**
     * Records SUCCESS and stores the model before drawing; a null model still shows the content,
     * only without date, order id and alert text.
     */
    private fun showSuccessContent(paymentResponseModelAnf: PaymentResponseModel?) {

        omnitureHelper.reportLoad(
            null,
            "Failed payment success",
            null
        )

        viewOnResume = ContentMode.SUCCESS
        paymentResponseModel = paymentResponseModelAnf
        paymentResponseModel?.transactionDateDisplay?.shortFormat?.let {
            requireView().findViewById<TitleWithValueVerticalView>(R.id.dateSection).setValue(it)
        }

        paymentResponseModel?.let {
            requireView().findViewById<TitleWithValueVerticalView>(R.id.orderIdSection)
                .setValue(it.orderId)

            requireView().findViewById<TextView>(R.id.suspendedText)
                .setTextOrHide(it.alertMessage)
        }

        showContent()
    }

    /**
     * Always sets the pager to handle back with no back button and sets GENERIC_ERROR, so callers
     * that want another mode or a back button must set them after this call.
     */
    private fun showGenericError(
        errorTitle: String?,
        errorMsg: String?,
        buttonStringId: String,
        clickHandler: View.OnClickListener?,
        buttonId: Int
    ) {
        billsEventViewModel.billsPagerData.value =
            BillsPagerItem(
                load = false,
                handleBack = true,
                showBackButton = false
            )
        viewOnResume = ContentMode.GENERIC_ERROR
        showDialogGenericErrorScreen(
            errorTitle,
            errorMsg,
            buttonStringId,
            clickHandler,
            buttonId
        )
    }

    private fun showBraintreeErrorScreen(serverErrorException: Failure.ServerError?) {
        serverErrorException?.let {
            // Only the first service error's code picks the screen.
            when (it.serviceErrors[0].code) {
                "3005" -> {
                    // Shows the invalid card header with the server message and no button.
                    showGenericError(
                        getString(R.string.generic_error_header_for_invalid_card),
                        it.message, "", null, -1
                    )
                    // Set after showGenericError, which would otherwise reset the mode to
                    // GENERIC_ERROR and hide the back button; the back press is then left to the
                    // caller.
                    viewOnResume =
                        SubscriptionPaymentSuccessFragment.ContentMode.BRAINTREE_ERROR_WITH_BACK
                    billsEventViewModel.billsPagerData.value =
                        BillsPagerItem(
                            load = false,
                            handleBack = true,
                            showBackButton = true
                        )
                }

                "3002" -> {
                    // The message_us button selects supportDest in the activity's bottom
                    // navigation, then dismisses the dialog.
                    showGenericError(null, it.message,
                        getString(R.string.message_us),
                        View.OnClickListener {
                            (activity?.findViewById(R.id.navigationView) as BottomNavigationView?)
                                ?.selectedItemId = R.id.supportDest
                            billsEventViewModel.billsPagerData.value =
                                BillsPagerItem(load = false, dismissDialog = true)
                        }, R.id.progressErrorButton4
                    )
                    viewOnResume =
                        SubscriptionPaymentSuccessFragment.ContentMode.BRAINTREE_ERROR_WITH_BACK
                    billsEventViewModel.billsPagerData.value =
                        BillsPagerItem(
                            load = false,
                            handleBack = true,
                            showBackButton = true
                        )
                }

                "3004" -> {

                    // This matches what showGenericError sets next; only the mode set afterwards
                    // differs.
                    billsEventViewModel.billsPagerData.value =
                        BillsPagerItem(
                            load = false,
                            handleBack = true,
                            showBackButton = false
                        )

                    showGenericError(getString(R.string.generic_error_header_for_insufficient_funds),
                        it.message, getString(R.string.pay_by_new_card),
                        View.OnClickListener {
                            // The pay_by_new_card button asks the pager to load position 1 instead
                            // of dismissing.
                            billsEventViewModel.billsPagerData.value =
                                BillsPagerItem(
                                    positionToLoad = 1,
                                    load = false,
                                    loadByPosition = true
                                )
                        }, R.id.progressErrorButton4
                    )
                    // BRAINTREE_ERROR keeps back press dismissing the dialog and hides the back
                    // button.
                    viewOnResume =
                        SubscriptionPaymentSuccessFragment.ContentMode.BRAINTREE_ERROR
                }

                "3001", "3003" -> {
                    billsEventViewModel.billsPagerData.value =
                        BillsPagerItem(
                            load = false,
                            handleBack = true,
                            showBackButton = false
                        )

                    // Same as the branch above, but without a custom header.
                    showGenericError(null,
                        it.message, getString(R.string.pay_by_new_card),
                        View.OnClickListener {
                            billsEventViewModel.billsPagerData.value =
                                BillsPagerItem(
                                    positionToLoad = 1,
                                    load = false,
                                    loadByPosition = true
                                )
                        }, R.id.progressErrorButton4
                    )
                    viewOnResume =
                        SubscriptionPaymentSuccessFragment.ContentMode.BRAINTREE_ERROR
                }

                else -> {
                    // An unmatched code leaves viewOnResume at GENERIC_ERROR, so a redraw later
                    // shows the plain generic screen.
                    showGenericError(null, null, "", null, -1)
                }
            }
        }
    }
}
