/*
 * Lists what the user owes on failed subscription payments and hands the same data on when Next is
 * pressed. The view model is fetched in onCreate, before any view exists. The SubscriptionVO is
 * read from the arguments in onViewCreated. The header and total both come from
 * totalOverDueAmountDisplay, and each product becomes one row in the recycler view. Next calls
 * showPaymentMethodDialog, which republishes the VO on billsPagerData.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.BillsEventViewModel
import com.symetia.android.myt.bills.SubscriptionDialogBaseFragment
import com.symetia.android.myt.util.FragmentUtil
import kotlinx.android.synthetic.main.fragment_subscription_payment_details_layout.view.*

class SubscriptionPaymentDetailsFragment : SubscriptionDialogBaseFragment() {
    private lateinit var billsEventViewModel: BillsEventViewModel
    private lateinit var subscriptionVO: SubscriptionVO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        omnitureHelper.reportLoad(screenName = "Failed payment details")
        billsEventViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(BillsEventViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is a plain cast to a non-null type, so the arguments must hold a SubscriptionVO
        // under PARAM_DATA, or this line throws. It runs before super.onViewCreated, so the
        // lateinit field is set before the base class code runs.
        subscriptionVO = arguments?.get(FragmentUtil.PARAM_DATA) as SubscriptionVO
        super.onViewCreated(view, savedInstanceState)
        // The header and the total show the same dollar value through two templates,
        // amount_to_be_paid and dollar_amount.
        requireView().paymentTitle.text = getString(R.string.amount_to_be_paid, subscriptionVO.failedPayments.totalOverDueAmountDisplay.valueInDollar)
        requireView().totalAmount.text = getString(R.string.dollar_amount, subscriptionVO.failedPayments.totalOverDueAmountDisplay.valueInDollar)
        val list = ArrayList<PaymentSummaryItem>()
        // Products may be null. In that case nothing is added, and the adapter gets an empty list.
        subscriptionVO.failedPayments.collectionStatus.products?.forEach { product ->
            list.add(PaymentSummaryItem(product.description,product.overDueAmountDisplay.valueInDollar,"",""))
        }
        // The adapter is given the finished list once, after all rows are added.
        requireView().subscriptionRecyclerView.adapter=SubscriptionTransactionAdapter(list)
        requireView().nextBtn.setOnClickListener {
            showPaymentMethodDialog()
        }
    }

    // Passes the same VO on under PARAM_DATA, the key the following subscription pages read.
    // SubscriptionVO must be Parcelable for the cast to succeed. No updateListDynamic is given, so the
    // BillsPagerItem default applies.
    fun showPaymentMethodDialog(){
        billsEventViewModel.billsPagerData.value = BillsPagerItem(
            bundle = Bundle().apply {
                putParcelable(FragmentUtil.PARAM_DATA,subscriptionVO as Parcelable)
            })
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_subscription_payment_details_layout
    }

    override fun getAppTrackingPageName(): String {
        return "subscription_payment_details"
    }

}
