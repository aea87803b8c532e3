/*
 * Lets the user pick how to settle failed subscription payments: with the saved card when one
 * exists, or with a new card. prepareScreen reads the SubscriptionVO from the arguments and sets
 * up savedCardView from the card's expiry flag and the payment error code. Its tap then goes one
 * of two ways. An expired or invalid card goes to the update flow (updateListDynamic 3, checkbox
 * checked). A usable card publishes updateListDynamic 4 with the VO data. The new-card row always
 * goes to the update flow with the checkbox unchecked.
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
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.fragment_subscription_payment_method_layout.view.*

class SubscriptionPaymentMethodFragment : SubscriptionDialogBaseFragment() {
    private lateinit var billsEventViewModel: BillsEventViewModel
    private var subscriptionVO: SubscriptionVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        omnitureHelper.reportLoad(screenName = "Choose payment method")
        billsEventViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(BillsEventViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareScreen(arguments)
    }

    private fun prepareScreen(bundle: Bundle?) {
        // A safe cast leaves subscriptionVO null when the argument is missing. Then paymentMethod
        // is null, and only the new-card option stays visible.
        subscriptionVO = bundle?.get(FragmentUtil.PARAM_DATA) as? SubscriptionVO
        val paymentMethod =
            subscriptionVO?.failedPayments?.paymentAttributes?.paymentMethod
        // The four cases work out like this. An expired card with code 3005 shows card_invalid. An
        // expired card with any other code shows card_expired. Both offer Update. A card that is
        // not expired but has code 3005 also shows card_invalid with Update. Any other card hides
        // the info text, shows an arrow and goes straight on.
        if (paymentMethod != null) {
            requireView().savedCardView.show()
            requireView().savedCardView.setSubTitleIcon(
                getPaymentCardDetails(
                    paymentMethod.methodType,
                    context!!
                ).resourceId
            )
            requireView().savedCardView.setSubTitleText(
                getString(
                    R.string.payment_method_display_mpan,
                    paymentMethod.displayMPan
                )
            )
            // Error code 3005 marks the saved card as invalid
            val paymentErrorCode =
                subscriptionVO?.failedPayments?.paymentAttributes?.errorCode
            if (paymentMethod.isExpired) {
                requireView().savedCardView.getInfoView().show()
                // For an expired card, code 3005 wins, so the text says invalid rather than
                // expired.
                if (paymentErrorCode != 3005)
                    requireView().savedCardView.infoText = getString(R.string.card_expired)
                else
                    requireView().savedCardView.infoText = getString(R.string.card_invalid)
                requireView().savedCardView.setCardTextRight(getString(R.string.update))
                requireView().savedCardView.setOnClickListener {
                    showUpdateOrNewPaymentDialog(true)
                }
            } else {
                // A card can be flagged invalid by the error code even when it is not expired. It
                // then gets the same treatment as the expired branch.
                if (paymentErrorCode == 3005) {
                    requireView().savedCardView.getInfoView().show()
                    requireView().savedCardView.infoText = getString(R.string.card_invalid)
                    requireView().savedCardView.setCardTextRight(getString(R.string.update))
                    requireView().savedCardView.setOnClickListener {
                        showUpdateOrNewPaymentDialog(true)
                    }
                } else {
                    // The info view is hidden explicitly, so this state does not depend on the
                    // layout default.
                    requireView().savedCardView.getInfoView().hide()
                    requireView().savedCardView.setCardRightIcon(R.drawable.ic_arrow_right)
                    requireView().savedCardView.setOnClickListener {
                        billsEventViewModel.billsPagerData.value = BillsPagerItem(
                            updateListDynamic = 4,
                            bundle = Bundle().apply {
                                // The VO bundle is merged into a fresh bundle. The VO was non-null
                                // when this branch was set up, since paymentMethod came from it.
                                putAll(subscriptionVO?.let { vo -> getSubscriptionVOData(vo) })
                            })
                    }
                }
            }
        } else
            requireView().savedCardView.hide()
        requireView().newCardView.setOnClickListener {
            showUpdateOrNewPaymentDialog(false)
        }
    }

    // Both the update path (true) and the new-card path (false) publish updateListDynamic 3. The
    // argument only changes the checkbox extra.
    fun showUpdateOrNewPaymentDialog(isCheckboxChecked: Boolean) {
        billsEventViewModel.billsPagerData.value = BillsPagerItem(
            updateListDynamic = 3,
            bundle = Bundle().apply {
                // These keys are string literals, so the page that reads them must use the exact
                // same strings. The pay-now visibility flag is always true here.
                putBoolean("param_subscription_pay_now_btn_visibility", true)
                putBoolean("param_subscription_checkbox_checked", isCheckboxChecked)
                // The VO data under its usual keys is added after the two flags in the same
                // bundle.
                putAll(subscriptionVO?.let { vo -> getSubscriptionVOData(vo) })
            })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_subscription_payment_method_layout
    }

    override fun getAppTrackingPageName(): String {
        return "subscription_payment_method"
    }
}
