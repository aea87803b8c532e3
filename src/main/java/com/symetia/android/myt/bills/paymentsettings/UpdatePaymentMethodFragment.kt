/*
 * Collects new card details in a form, turns them into a payment nonce through Braintree, and
 * either sends that nonce to the update view model or hands it to another bills pager page for a
 * failed-payment retry. Data flows from the client token observer to BraintreeFragment creation,
 * then submitCardInfo tokenizes the card, onPaymentMethodNonceCreated adds device data, and the
 * update observer shows success or an error. viewOnResume records which screen is showing, so
 * onViewCreated, handleBackPress and showBackButton can restore or react to it. Every screen
 * change is also pushed to billsEventViewModel.billsPagerData for the parent pager.
 */
package com.symetia.android.myt.bills.paymentsettings

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillsEventViewModel
import com.symetia.android.myt.bills.SubscriptionDialogBaseFragment
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.bills.subscription.BillsPagerItem
import com.symetia.android.myt.bills.subscription.SubscriptionVO
import com.symetia.android.myt.bills.subscription.getSubscriptionVOData
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethod
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.SymetiaEditText.EditListener
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.hideKeyboard
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.validators.CardValidator
import com.symetia.android.myt.views.validators.CardValidator.CardType
import com.symetia.android.myt.views.validators.RegexValidator
import com.symetia.android.myt.views.validators.Validator
import kotlinx.android.synthetic.main.fragment_update_payment_method.*
import kotlinx.android.synthetic.main.fragment_update_payment_method_success.*

class UpdatePaymentMethodFragment : SubscriptionDialogBaseFragment(), BraintreeCancelListener,
    BraintreeErrorListener,
    PaymentMethodNonceCreatedListener {

    // Bundle keys: the ARG_ keys are written when the nonce is handed to the pager, and the PARAM_
    // keys are read from this fragment's arguments in onViewCreated.
    companion object {

        const val ARG_PAYMENT_NONCE = "paymentMethodNonce"
        const val ARG_DEVICE_DATA = "deviceData"
        const val ARG_USE_TID = "useTid"
        const val ARG_CHECKBOX_STATUS = "checkBoxStatus"
        const val PARAM_SUBSCRIPTION_PAYMENT_METHOD_PAY_NOW = "param_subscription_pay_now_btn_visibility"
        const val PARAM_SUBSCRIPTION_PAYMENT_METHOD_CHECKBOX = "param_subscription_checkbox_checked"
    }


    // Updates the stored payment method with a nonce and device data; its liveData is observed in
    // addObserver.
    lateinit var updatePaymentMethodViewModel: UpdatePaymentMethodViewModel
    // Loads the Braintree client token; observed and triggered in getClientToken.
    lateinit var clientTokenViewModel: ClientTokenViewModel

    private lateinit var billsEventViewModel: BillsEventViewModel
    // Stays null until a client token has loaded, so tokenizing before then passes null to
    // Card.tokenize.
    private var brainTreeFragment: BraintreeFragment? = null
    // Kept so that a recreated view can redraw the same Braintree error screen.
    private var serverErrorException: Failure.ServerError? = null

    // Current screen. Because retainInstance keeps this fragment instance across configuration
    // changes, the value survives and onViewCreated uses it to rebuild the view.
    var viewOnResume: ContentMode = ContentMode.INITIAL
    // Set only in updatePaymentDetails, which also sets SUCCESS, so the SUCCESS branch in
    // onViewCreated always finds it initialized.
    private lateinit var paymentMethod: PaymentMethods
    // Only ever set to true, from the pay-now argument; it selects the retry flow and the
    // analytics screen names.
    private var isFromFailedPayment = false
    private var isCheckboxChecked = false
    private var subscriptionVO: SubscriptionVO? = null
    private lateinit var eventSelectionViewModel: EventSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View models must exist before getClientToken reads clientTokenViewModel, or the lateinit
        // access throws.
        initViewModels()
        getClientToken()
        retainInstance = true
    }

    /**
     * Defines the fragment initial UI.
     * checks for last shown content mode and loads the fragment accordingly.
     *
     * @param view A reference to the view of the fragment.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Rebuilds whichever screen was showing before the view was destroyed; INITIAL falls
        // through to a fresh card form.
        when (viewOnResume) {
            ContentMode.GENERIC_ERROR -> showGenericError()
            ContentMode.BRAINTREE_ERROR, ContentMode.BRAINTREE_ERROR_BACK -> showBraintreeErrorScreen(
                serverErrorException
            )

            ContentMode.SUCCESS -> updatePaymentDetails(paymentMethod)
            ContentMode.LOADING -> showLoadingScreen()
            else -> initCreditCardFormView()
        }
        // A missing pay-now flag reads as false, which leaves the normal update flow with the
        // submit button.
        arguments?.let {
            val showPayNow = it.getBoolean(PARAM_SUBSCRIPTION_PAYMENT_METHOD_PAY_NOW)
            isCheckboxChecked = it.getBoolean(PARAM_SUBSCRIPTION_PAYMENT_METHOD_CHECKBOX)
            if (showPayNow) {
                isFromFailedPayment = showPayNow
                subscriptionVO =
                    it.get(FragmentUtil.PARAM_DATA) as? SubscriptionVO
                renderSinglePayment(isCheckboxChecked)
            }
        }
        if (isFromFailedPayment) {
            omnitureHelper.reportLoad(screenName = "Failed payment card details form")
        } else {
            omnitureHelper.reportLoad(screenName = "Card details update form")
        }

    }

    // Swaps the submit button for a pay-now button plus a save-card checkbox whose starting state
    // comes from the arguments.
    private fun renderSinglePayment(isChecked: Boolean) {
        payNow.show()
        // Analytics records whether the card will be saved before the same submit path runs.
        payNow.setOnClickListener {
            if (checkSavedCard.isChecked) {
                omnitureHelper.reportClick(
                    screenName = "Failed payment card details form",
                    actionName = "Pay now with save to vault"
                )
            } else {
                omnitureHelper.reportClick(
                    screenName = "Failed payment card details form",
                    actionName = "Pay now without save to vault"
                )
            }
            submitCardInfo()
        }

        checkboxLayout.show()
        checkSavedCard.isChecked = isChecked
        // Tapping the label flips the checkbox, so the text acts as part of the control.
        checkboxText.setOnClickListener {
            checkSavedCard.isChecked = !checkSavedCard.isChecked
        }
        submit.hide()
    }

    /**
     * Sets up the card form: card icons, security code rules and listeners.
     **/
    fun initCreditCardFormView() {
        // Passing null shows all three card icons at full opacity, since no type is known yet.
        updatedCardIcon(null)
        // Until the card type is known, the security code uses the unknown-card length and the
        // AMEX regex, the same as the fallback in cardNumberValidate.
        securityCode.addInputFilter(InputFilter.LengthFilter(CardType.UNKNOWN_CARD.securityCodeLength))
        securityCode.addValidator(RegexValidator(RegexValidator.AMEX_CARD_CVV_REGEX))
        submit.setOnClickListener {
            submitCardInfo()
        }

        // Each time card number validation runs, the card type is re-derived and the icons and
        // security code rules are updated to match.
        cardNumber.setListener(object : EditListener() {
            override fun onValidate(isValid: Boolean, validator: Validator) {
                cardNumberValidate(validator)
            }

            override fun afterTextChanged(editable: Editable) {

                // Only the first CardValidator formats the text; the break stops any later one
                // from formatting it a second time.
                for (validate: Validator in cardNumber.validators) {
                    if (validate is CardValidator) {
                        validate.formatCardNumber(editable)
                        break
                    }
                }

            }
        })

    }

    // Replaces the security code validators to match the detected card type and sets its maximum
    // length from that type's securityCodeLength. For example, a MASTER_CARD gets the OTHER_CARD
    // regex and the master icon, while an unknown type gets the AMEX regex and no highlighted
    // icon.
    private fun cardNumberValidate(validator: Validator) {

        if (validator is CardValidator) {

            val cardType = validator.selectedCardType

            // Cleared first so validators from an earlier card type do not build up.
            securityCode.removeAllValidator()
            when (cardType) {
                CardType.AMEX_CARD -> {
                    updatedCardIcon(amexCard)
                    securityCode.addValidator(RegexValidator(RegexValidator.AMEX_CARD_CVV_REGEX))
                }
                CardType.MASTER_CARD -> {
                    updatedCardIcon(masterCard)
                    securityCode.addValidator(RegexValidator(RegexValidator.OTHER_CARD_CVV_REGEX))
                }
                CardType.VISA_CARD -> {
                    updatedCardIcon(visaCard)
                    securityCode.addValidator(RegexValidator(RegexValidator.OTHER_CARD_CVV_REGEX))
                }
                else -> {
                    updatedCardIcon(null)
                    securityCode.addValidator(RegexValidator(RegexValidator.AMEX_CARD_CVV_REGEX))
                }
            }

            securityCode.addInputFilter(InputFilter.LengthFilter(cardType.securityCodeLength))
        }
    }

    // With a card, all three icons are dimmed to 0.2 alpha and only the chosen one is raised back
    // to 1.0. With null, all three return to 1.0.
    private fun updatedCardIcon(selectedCard: ImageView?) {
        selectedCard?.run {
            amexCard.alpha = 0.2f
            masterCard.alpha = 0.2f
            visaCard.alpha = 0.2f
            this.alpha = 1.0f
        } ?: run {
            amexCard.alpha = 1f
            masterCard.alpha = 1f
            visaCard.alpha = 1f
        }
    }
    /**
     * Initializes instances of viewModel and adds observers
     **/
    private fun initViewModels() {
        clientTokenViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ClientTokenViewModel::class.java)
        updatePaymentMethodViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(UpdatePaymentMethodViewModel::class.java)
        eventSelectionViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EventSelectionViewModel::class.java)
        billsEventViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(BillsEventViewModel::class.java)
        addObserver()
    }

    /**
     * setup data observer
     **/
    private fun addObserver() {
        // The observer is tied to this fragment's lifecycle. A LOADED resource with null data
        // changes nothing.
        updatePaymentMethodViewModel.liveData.observe(this,
            Observer<Resource<UpdatedPaymentMethodsDetails>> {
                it?.run {
                    when (status) {
                        Status.LOADING -> {
                            showLoadingScreen()
                        }
                        Status.LOADED -> {
                            data?.run {
                                updatePaymentDetails(this.paymentMethod)
                            }
                        }
                        Status.FAILED -> {
                            handleFailureResponse(this)
                        }
                    }
                }

            })
    }

    private fun handleFailureResponse(resource: Resource<UpdatedPaymentMethodsDetails>) {
        // Any other failure, such as a lost connection, gives null and the generic error below.
        serverErrorException = resource.exception as? Failure.ServerError
        // Only a server error with at least one service error goes to the Braintree screen, which
        // reads serviceErrors[0]. Any other case gets the generic error.
        if (serverErrorException?.serviceErrors?.isNotEmpty() == true) {
            reportEvent(
                screenName = if (isFromFailedPayment) "Failed payment braintree error" else "Card details update braintree error",
                attributeKey = "pageInfo.errorMessage",
                errorMessage = serverErrorException?.message
            )
            showBraintreeErrorScreen(serverErrorException)
        } else {
            reportEvent(screenName = if (isFromFailedPayment) "Failed payment error" else "Card details update error")
            showGenericError()
        }

    }

    private fun reportEvent(
        screenName: String,
        attributeKey: String? = null,
        errorMessage: String? = null
    ) {
        // The first two arguments are "error" and the screen name, followed by the generic error
        // title and the optional attribute key and message.
        omnitureHelper.reportLoad(
            "error",
            screenName,
            getString(R.string.generic_error_title),
            attributeKey,
            errorMessage
        )
    }

    /**
     * Observes the client token response, handles its state and requests the token.
     **/
    private fun getClientToken() {
        // The observer is registered before loadData, so the LOADING, LOADED and FAILED states all
        // reach this handler.
        clientTokenViewModel.liveData.observe(this, Observer<Resource<ClientTokenDetails>> {
            it?.run {
                when (status) {
                    Status.LOADING -> {
                        showLoadingScreen()
                    }
                    Status.LOADED -> {
                        data?.run {
                            // The token from the response builds the Braintree fragment; the card
                            // form then replaces the loading view.
                            initBrainTreeFragment(clientToken.value)
                            progressBarView.showContent()
                        }
                    }
                    Status.FAILED -> {
                        viewOnResume = ContentMode.GENERIC_ERROR
                        showGenericError()
                    }
                }
            }
        })
        clientTokenViewModel.loadData()
    }

    /**
     * Initializes a new BraintreeFragment instance with the specified clientToken.
     **/
    private fun initBrainTreeFragment(authToken: String) {
        // An invalid token goes to onError and the generic error screen. brainTreeFragment then
        // stays null, and the safe call skips adding the listener.
        try {
            brainTreeFragment = BraintreeFragment.newInstance(activity, authToken)
        } catch (exception: InvalidArgumentException) {
            onError(exception)
        }
        brainTreeFragment?.addListener(this)
    }

    /**
     * Passes the specified card information into brainTree Fragment and generates a unique identifier(nonce) for the card number.
     **/
    private fun submitCardInfo() {
        hideKeyboard()
        // Tokenizing only happens when every field check passes. The outcome arrives later through
        // onPaymentMethodNonceCreated, onError or onCancel.
        if (validate()) {
            // The expiry text is split by position, so it must be at least three characters long.
            // For example, "07/27" gives month "07" and year "27".
            val cardBuilder = CardBuilder()
                .cardNumber(cardNumber.inputText)
                .expirationMonth(expiryDate.inputText!!.substring(0, 2))
                .expirationYear(expiryDate.inputText!!.substring(3))
                .cvv(securityCode.inputText)
            // LOADING is recorded before the async tokenize call so that a recreated view shows
            // the spinner while it runs.
            viewOnResume = ContentMode.LOADING
            showLoadingScreen()
            Card.tokenize(brainTreeFragment, cardBuilder)
            // The fields are emptied right after the card data has gone into the builder.
            cardNumber.inputText = ""
            expiryDate.inputText = ""
            securityCode.inputText = ""
        }
    }

    private fun validate(): Boolean {
        // Uses the non-short-circuit and, so all three checks run even after one fails.
        return cardNumber.check() and expiryDate.check() and securityCode.check()
    }

    /**
     * Listener for an error callback from a Braintree operation.
     * Reports the error and shows the generic error screen.
     *
     * @param error Error message callback
     **/
    override fun onError(error: Exception?) {
        // Covers token creation failures and Braintree error callbacks alike, and reports under
        // the flow's own screen name.
        if (isFromFailedPayment) {
            reportEvent("Failed payment error")
        } else {
            reportEvent("Card details update error")
        }
        viewOnResume = ContentMode.GENERIC_ERROR
        showGenericError()
    }

    /**
     * Called when a payment method nonce is created
     * @param paymentMethodNonce
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
        // Only the nonce string goes on; device data is collected next.
        val cardNonce = paymentMethodNonce.nonce
        getDeviceData(cardNonce)
    }

    // Once device data is collected, the retry flow passes the nonce, device data and checkbox
    // state to the pager. Otherwise the nonce and device data are sent to the update view model,
    // whose observer then shows the result.
    private fun getDeviceData(paymentMethodNonce: String) {
        DataCollector.collectDeviceData(brainTreeFragment) { deviceData ->
            val payload = UpdatePaymentMethodRequest(
                UpdatePaymentMethod(
                    paymentMethodNonce,
                    deviceData.toString()
                )
            )
            if (isFromFailedPayment) {
                // The callback is async; if the fragment has been detached in the meantime,
                // nothing is touched.
                if (!isAdded) return@collectDeviceData
                // The form is cleared and the mode reset, so coming back to this page shows an
                // empty card form.
                clearData()
                viewOnResume = ContentMode.INITIAL
                val data = billsEventViewModel.billsPagerData
                val bundle = Bundle()
                // Subscription data from the arguments is copied into the bundle alongside the
                // nonce keys.
                bundle.putAll(subscriptionVO?.let { getSubscriptionVOData(it) })
                bundle.putString(ARG_PAYMENT_NONCE, paymentMethodNonce)
                bundle.putBoolean(ARG_CHECKBOX_STATUS, checkSavedCard.isChecked)
                bundle.putString(ARG_DEVICE_DATA, deviceData.toString())
                bundle.putBoolean(ARG_USE_TID, !isFromFailedPayment)
                // Posting this item makes the pager show page 0 with the bundle as its arguments.
                data.value = BillsPagerItem(0, bundle)
            } else {
                updatePaymentMethodViewModel.loadData(payload)
            }
        }
    }

    // Resets the three fields and restores all card icons to full opacity.
    override fun clearData() {
        cardNumber.reset()
        expiryDate.reset()
        securityCode.reset()
        updatedCardIcon(null)
    }

    // Tracks which screen is on display. The BRAINTREE_ERROR_BACK value makes back return to the
    // card form instead of closing the dialog.
    enum class ContentMode {
        INITIAL,
        GENERIC_ERROR,
        BRAINTREE_ERROR,
        BRAINTREE_ERROR_BACK,
        LOADING,
        SUCCESS
    }

    /**
     * remove BrainTree listener from the view
     **/
    override fun onDestroy() {
        super.onDestroy()
        // Stops Braintree callbacks from reaching this fragment after it is destroyed.
        brainTreeFragment?.removeListener(this)
    }

    override fun getAppTrackingPageName() = "update_payment_method"

    override fun getLayoutResourceId() = R.layout.fragment_update_payment_method

    // Returns true when back is handled here and false to let the caller handle it, based on the
    // current screen.
    override fun handleBackPress(isFromCloseClick: Boolean): Boolean {
        when (viewOnResume) {
            ContentMode.GENERIC_ERROR -> {
                billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
                return true
            }

            ContentMode.BRAINTREE_ERROR -> {
                billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
                return true
            }

            ContentMode.BRAINTREE_ERROR_BACK -> {
                // A close click on this screen is not handled here.
                if (isFromCloseClick) {
                    return false
                }
                if(!isFromFailedPayment)
                {
                    // Only the normal update flow resets the pager item; the retry flow just shows
                    // the form again.
                    billsEventViewModel.billsPagerData.value =
                        BillsPagerItem(0, null, false, false, true, false, 0, false)
                }
                // Rebuilds the card form inside the existing view and returns the mode to INITIAL.
                initCreditCardFormView()
                progressBarView.showContent()
                viewOnResume = ContentMode.INITIAL
                return true
            }

            ContentMode.SUCCESS -> {
                // Asks for events to refresh before closing, the same as the done button on the
                // success screen.
                eventSelectionViewModel.refreshEvent.value = true
                billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
                return true
            }
            else -> return false
        }
    }

    // A cancelled Braintree request is treated like any other failure and shows the generic error
    // screen.
    override fun onCancel(requestCode: Int) {
        viewOnResume = ContentMode.GENERIC_ERROR
        showGenericError()
    }

    // Inflates the success layout, shows it in place of the form, and records SUCCESS along with
    // the method so a recreated view can redraw it.
    fun updatePaymentDetails(paymentMethod: PaymentMethods) {
        omnitureHelper.reportLoad(screenName = "Card details update success")
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.fragment_update_payment_method_success, null)
        progressBarView.showContent(contentView)
        viewOnResume = ContentMode.SUCCESS
        this.paymentMethod = paymentMethod
        // The card type icon, the display PAN and the expiry month and year fill the success rows
        // through string resources.
        paymentMethodCardView.setSubTitleIcon(
            getPaymentCardDetails(paymentMethod.methodType, context!!).resourceId)
        paymentMethodCardView.setSubTitleText(
            getString(R.string.payment_method_display_mpan, paymentMethod.displayMPan))
        expiredCardView.setSubTitleText(getString(
            R.string.card_expired_date,
            paymentMethod.expiryMonth,
            paymentMethod.expiryYear
        ))

        // The done button is looked up on the inflated success view directly.
        contentView.findViewById<ButtonView>(R.id.doneButton).setOnClickListener {
            eventSelectionViewModel.refreshEvent.value = true
            billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
        }
    }

    /**
     * Shows the generic error screen and updates the pager state.
     **/
    fun showGenericError(
        errorHeader: String? = null,
        errorMessage: String? = null,
        buttonLabel: String? = "",
        clickListener: View.OnClickListener? = null,
        buttonId: Int = -1
    ) {
        // Updates the pager state before showing the dialog error. Callers that need a different
        // pager item or mode set it again afterwards, and the later value wins.
        billsEventViewModel.billsPagerData.value =
            BillsPagerItem(0, null, false, false, true, false, 0, false)
        viewOnResume = ContentMode.GENERIC_ERROR
        showDialogGenericErrorScreen(errorHeader, errorMessage, buttonLabel, clickListener, buttonId)
    }

    // Picks an error screen from the code of the first service error and does nothing for a null
    // failure. Every branch calls showGenericError first, because that call sets GENERIC_ERROR and
    // a pager item, and then sets its own mode.
    private fun showBraintreeErrorScreen(serverErrorException: Failure.ServerError?) {
        serverErrorException?.let { failure ->
            failure.serviceErrors[0].code.let { code ->
                when (code) {
                    "3005" -> {
                        // Shows the invalid-card header with the server message.
                        // BRAINTREE_ERROR_BACK then lets back return to the form.
                        showGenericError(
                            getString(R.string.generic_error_header_for_invalid_card),
                            failure.message
                        )
                        viewOnResume = ContentMode.BRAINTREE_ERROR_BACK
                        // Overrides the pager item set by showGenericError, differing only in the
                        // sixth argument.
                        billsEventViewModel.billsPagerData.value =
                            BillsPagerItem(0, null, false, false, true, true, 0, false)
                    }
                    "3002" -> {
                        // Adds a message-us button that switches the bottom navigation to support
                        // and dismisses the dialog.
                        showGenericError(
                            errorMessage = failure.message,
                            buttonLabel = getString(R.string.message_us),
                            clickListener = View.OnClickListener {
                                activity?.findViewById<BottomNavigationView>(R.id.navigationView)?.selectedItemId = R.id.supportDest
                                billsEventViewModel.billsPagerData.value = BillsPagerItem(load = false, dismissDialog = true)
                            },
                            buttonId = R.id.progressErrorButton4
                        )

                        viewOnResume = ContentMode.BRAINTREE_ERROR_BACK
                        billsEventViewModel.billsPagerData.value =
                            BillsPagerItem(0, null, false, false, true, true, 0, false)
                    }
                    // This branch matches the string "3004", the same way as the other branches.
                    // It uses the insufficient-funds header and BRAINTREE_ERROR, so back dismisses
                    // the dialog.
                    3004.toString() -> {
                        billsEventViewModel.billsPagerData.value =
                            BillsPagerItem(0, null, false, false, true, false, 0, false)
                        showGenericError(
                            getString(R.string.generic_error_header_for_insufficient_funds),
                            failure.message
                        )
                        viewOnResume = ContentMode.BRAINTREE_ERROR
                    }
                    else -> {
                        // Any other code shows the server message with default header and button.
                        showGenericError(errorMessage = failure.message)
                        viewOnResume = ContentMode.BRAINTREE_ERROR
                    }
                }
            }
        }
    }

    override fun showBackButton(): Boolean {
        // The back button is hidden only on the generic error screen; every other mode uses the
        // base class behavior.
        return if (viewOnResume == ContentMode.GENERIC_ERROR) {
            false
        } else {
            super.showBackButton()
        }
    }
}
