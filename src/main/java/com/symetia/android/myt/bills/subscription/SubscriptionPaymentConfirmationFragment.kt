/*
 * Shows the confirmation step for paying overdue subscription payments with the saved card. The
 * SubscriptionVO arrives in the fragment arguments, and its failedPayments data fills in the card
 * icon, the masked card number and the overdue total. Pressing Pay Now publishes a BillsPagerItem
 * on the view model's billsPagerData, carrying the VO data. The view model is fetched in
 * onViewCreated before prepareScreen, so it is set before the Pay Now listener can run.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillsEventViewModel
import com.symetia.android.myt.bills.SubscriptionDialogBaseFragment
import com.symetia.android.myt.bills.getPaymentCardDetails
import com.symetia.android.myt.util.FragmentUtil
import kotlinx.android.synthetic.main.fragment_subscription_payment_confirmation.view.*

class SubscriptionPaymentConfirmationFragment : SubscriptionDialogBaseFragment() {

    private lateinit var billsEventViewModel: BillsEventViewModel
    private var subscriptionVO: SubscriptionVO? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        omnitureHelper.reportLoad(screenName = "Failed payments saved card confirmation")
        billsEventViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(BillsEventViewModel::class.java)
        prepareScreen(arguments)
    }

    private fun prepareScreen(bundle: Bundle?) {
        // A safe cast gives null when the key is missing or holds another type. The card and
        // amount blocks below are then skipped, and the layout keeps its defaults.
        subscriptionVO = bundle?.get(FragmentUtil.PARAM_DATA) as? SubscriptionVO
        // The chain stops at the first null, so the icon and masked number are set only when a
        // saved payment method exists.
        subscriptionVO?.failedPayments?.paymentAttributes?.paymentMethod?.let { paymentMethod ->
            requireView().savedPaymentMethodIcon.setImageResource(
                getPaymentCardDetails(
                    paymentMethod.methodType,
                    context!!
                ).resourceId
            )
            requireView().paymentMethodSaved.text =
                getString(R.string.payment_method_display_mpan, paymentMethod.displayMPan)
        }
        subscriptionVO?.failedPayments?.let {
            // The amount is formatted through the dollar_amount template from the dollar value of
            // totalOverDueAmountDisplay.
            requireView().amountTitle.setValue(getString(R.string.dollar_amount, it.totalOverDueAmountDisplay.valueInDollar))
        }
        requireView().payNow.setOnClickListener {
            omnitureHelper.reportClick(
                action = getString(R.string.pay_now),
                screenName = "Failed payments saved card confirmation"
            )
            // This sets the value directly, so it must run on the main thread, where click
            // listeners run. The bundle is built from the VO by getSubscriptionVOData.
            billsEventViewModel.billsPagerData.value = BillsPagerItem(
                bundle = getSubscriptionVOData(subscriptionVO!!))
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_subscription_payment_confirmation
    }

    override fun getAppTrackingPageName(): String {
        return "subscription_payment_confirmation"
    }

}
