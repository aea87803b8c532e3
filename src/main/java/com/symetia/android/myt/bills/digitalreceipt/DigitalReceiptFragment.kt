/*
 * Shows one digital receipt, looked up by a receipt number passed in through newInstance. onCreate
 * reads the number and subscribes to DigitalReceiptViewModel's live data, and onResume asks the
 * view model to load, so the view model must exist before the first resume. Each emitted Resource
 * drives the screen: LOADING shows a spinner, LOADED either fills the merchant, customer, charges
 * and payment sections or shows an invoice message screen, and FAILED shows a full-screen error.
 * Analytics load and click events are reported alongside each of these outcomes.
 */
package com.symetia.android.myt.bills.digitalreceipt

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.symetia.android.myt.R
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.bills.Charge
import com.symetia.android.myt.services.model.bills.DigitalReceipt
import com.symetia.android.myt.services.model.bills.DigitalReceiptDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setTextOrHide
import com.symetia.android.myt.views.util.show

import kotlinx.android.synthetic.main.fragment_digital_receipt.*

const val CENTS_TO_DOLLAR = 100f

class DigitalReceiptFragment : BaseFragment() {

    lateinit var digitalReceiptViewModel: DigitalReceiptViewModel

    /**
     * Set in onCreate from the fragment arguments; a fragment created without PARAM_RECEIPT_NUMBER
     * fails the String cast there, so newInstance is the expected way to build it.
     */
    private lateinit var receiptNumber: String

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.payment_summary)
    }

    override fun getAppTrackingPageName(): String = "digital_receipt"

    override fun getLayoutResourceId(): Int = R.layout.fragment_digital_receipt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        omnitureHelper.reportLoad(screenName = resources.getString(R.string.payment_summary))
        receiptNumber = arguments?.get(PARAM_RECEIPT_NUMBER) as String
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error screen's refresh action loads the same receipt number again.
        setErrorRefreshListener {
            digitalReceiptViewModel.loadData(receiptNumber)
        }
    }

    private fun initViewModel() {
        digitalReceiptViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(DigitalReceiptViewModel::class.java)

        // The observer is tied to the fragment's own lifecycle, and a null resource is ignored
        // rather than changing the screen.
        digitalReceiptViewModel.liveData.observe(
            this,
            Observer<Resource<DigitalReceiptDetails>> { resource ->
                resource ?: return@Observer

                when (resource.status) {
                    Status.LOADING -> showLoadingScreen()
                    Status.LOADED -> {
                        // A LOADED result without a digitalReceipt is not treated as a failure: it
                        // reports the invoice message component and shows a dedicated screen with
                        // the receipt animation instead of the receipt.
                        val digitalReceipts = resource.data?.digitalReceipt
                        if (digitalReceipts != null) {
                            populateUIData(digitalReceipts)
                            lastUpdated(resource.data)
                            showContent()
                        } else {
                            omnitureHelper.reportLoad(
                                screenName = resources.getString(R.string.payment_summary),
                                componentName = getString(R.string.digital_receipt_invoice_message)
                            )
                            showErrorScreen(
                                errorTitle = getString(R.string.digital_receipt_invoice_message),
                                errorPrimaryMessage = getString(R.string.digital_receipt_additional_message),
                                errorImageContentDescription = getString(R.string.invoice_image_content_description),
                                errorAnimationFile = R.raw.receipt_animation
                            )
                        }
                    }

                    Status.FAILED -> {
                        omnitureHelper.reportLoad(
                                screenName = resources.getString(R.string.payment_summary),
                                actionType = "error",
                                componentName = getString(R.string.generic_error_title)
                        )
                        // The first argument is true only when the failure is a
                        // Failure.NetworkConnection, so the error screen can tell a lost
                        // connection from other errors.
                        showFullScreenError(
                            ((resource.exception is Failure.NetworkConnection)),
                            getString(R.string.generic_error_title),
                            getString(R.string.generic_refresh_message)
                        )
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * The receipt number and date sections always get their titles, but their values are only set
     * when the text is non-empty.
     */
    private fun populateUIData(digitalReceipt: DigitalReceipt) {
        merchantName.text = digitalReceipt.merchantDetails.merchantName
        abnNumber.text = digitalReceipt.merchantDetails.ABN

        customerDetailsTitle.text = digitalReceipt.receiptTitle
        populateCustomerDetailsSection(digitalReceipt)

        receiptNumberSection.setTitle(R.string.receipt_number)
        if (digitalReceipt.receiptId.isNotEmpty()) {
            receiptNumberSection.setValue(digitalReceipt.receiptId)
        }

        dateSection.setTitle(R.string.issued_on)
        if (digitalReceipt.receiptDateDisplay.longFormat.isNotEmpty()) {
            dateSection.setValue(digitalReceipt.receiptDateDisplay.longFormat)
        }

        populateChargesSection(digitalReceipt.charges)
        populatePaymentSection(digitalReceipt)

        if (digitalReceipt.isMediaReceipt) {
            omnitureHelper.reportLoad(
                screenName = resources.getString(R.string.payment_summary),
                actionType = "screenLoaded",
                componentName = "Media subscription"
            )
        }
        // The same help number is shown, reported as the clicked component and dialled through
        // ViewUtils.phoneCall.
        callUsNumber.text = digitalReceipt.getHelpPhoneNumber
        callUsNumber.setOnClickListener {
            omnitureHelper.reportClick(
                screenName = resources.getString(R.string.payment_summary),
                componentName = digitalReceipt.getHelpPhoneNumber)
            ViewUtils.phoneCall(requireActivity(), digitalReceipt.getHelpPhoneNumber)
        }
    }

    private fun lastUpdated(digitalReceiptDetails: DigitalReceiptDetails) {
        // Uses context!!, so this must only run while the fragment is attached, as it does from
        // the LOADED observer.
        lastUpdatedView.setLastUpdatedText(digitalReceiptDetails.getServiceLastUpdatedText(context!!), false)
    }


    /**
     * Reports "Order" when an orderId is present, otherwise "Refund" or "Debit" by isCredit; a
     * credit also shows the refunded-to text and formats the total with credit_amount instead of
     * dollar_amount.
     */
    private fun populatePaymentSection(digitalReceipts: DigitalReceipt) {
        if (digitalReceipts.orderId != null)
            omnitureHelper.reportLoad(screenName = resources.getString(R.string.payment_summary), componentName = "Order")
        else
            omnitureHelper.reportLoad(screenName = resources.getString(R.string.payment_summary), componentName = if (digitalReceipts.isCredit) "Refund" else "Debit")

        if (digitalReceipts.isCredit) {
            refundedToText.show()
            totalAmount.text =
                resources.getString(
                    R.string.credit_amount,
                    digitalReceipts.totalAmountDisplay.valueInDollar
                )
        } else {
            refundedToText.hide()
            totalAmount.text =
                resources.getString(
                    R.string.dollar_amount,
                    digitalReceipts.totalAmountDisplay.valueInDollar
                )
        }

        // The GST figure is rounded to two decimals, e.g. 1.5 becomes "1.50", giving "<incl>.
        // $1.50 <gst>"; the content description repeats it with the "includes" string for screen
        // readers.
        gstAmount.text = String.format(
				"%s. $%s %s",
				resources.getString(R.string.incl),
				String.format("%.2f", digitalReceipts.gstAmount),
				resources.getString(R.string.gst)
		)
        gstAmount.contentDescription = String.format(
            "%s. $%s %s",
            resources.getString(R.string.includes),
            String.format("%.2f", digitalReceipts.gstAmount),
            resources.getString(R.string.gst)
        )
        paymentNo.text = digitalReceipts.paymentMethod.displayMPan
        // The card image is chosen from the payment method type.
        val cardDetails = getPaymentCardDetails(digitalReceipts.paymentMethod.methodType, context!!)
        paymentCardImage.setImageResource(cardDetails.resourceId)
    }

    /**
     * A new ChargesAdapter replaces the old one on every load, and nested scrolling is off so the
     * list scrolls with the surrounding screen.
     */
    private fun populateChargesSection(charges: List<Charge>) {
        chargesList.setHasFixedSize(false)
        chargesList.layoutManager = LinearLayoutManager(context)
        chargesList.adapter = ChargesAdapter(charges)
        chargesList.isNestedScrollingEnabled = false
    }

    private fun populateCustomerDetailsSection(digitalReceipts: DigitalReceipt) {
        val customerDetails = digitalReceipts.customerDetails
        val legalBillingAddress = customerDetails.legalBillingAddress
        customerName.setTextOrHide(digitalReceipts.customerDetails.fullName)
        addressLine1.setTextOrHide(legalBillingAddress.addressline1)
        addressLine2.setTextOrHide(legalBillingAddress.addressline2)
        addressLine3.setTextOrHide(legalBillingAddress.addressline3)
        // Builds the locality line from the city, state and postcode, each added only when
        // non-empty: "Sydney", "NSW" and "2000" give "Sydney, NSW 2000", while an empty city with
        // "NSW" gives just "NSW".
        var cityStateCodeText = ""
        if (!legalBillingAddress.city.isNullOrEmpty()) {
            cityStateCodeText = legalBillingAddress.city!!
        }
        if (legalBillingAddress.state.isNotEmpty()) {
            cityStateCodeText = if (cityStateCodeText.isNotEmpty()) String.format(
                "%s, %s",
                cityStateCodeText,
                legalBillingAddress.state
            )
            else
                legalBillingAddress.state
        }
        if (!legalBillingAddress.postcode.isNullOrEmpty()) {
            cityStateCodeText =
                String.format("%s %s", cityStateCodeText, legalBillingAddress.postcode)
        }
        cityStateCode.setTextOrHide(cityStateCodeText)
        customerEmail.setTextOrHide(customerDetails.emailAddress)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen asks the view model to load the
        // receipt again.
        digitalReceiptViewModel.loadData(receiptNumber)
    }

    companion object {
        const val PARAM_RECEIPT_NUMBER = "param_receipt_number"
        /**
         * Stores the receipt number under PARAM_RECEIPT_NUMBER, the key onCreate reads it back
         * from.
         */
        fun newInstance(receiptNumber: String): DigitalReceiptFragment {
            val paymentSummaryFragment = DigitalReceiptFragment()
            val arg = Bundle()
            arg.putString(PARAM_RECEIPT_NUMBER, receiptNumber)
            paymentSummaryFragment.arguments = arg
            return paymentSummaryFragment
        }
    }
}
