/*
 * Shows the user's saved payment methods or, for users whose type is "LEGACY", a screen whose
 * button sends them to a CMS-provided account URL. For other users, onCreate creates the view
 * models. The payment view model's live data then switches the screen between loading, list or add
 * prompt, and a full-screen error. A shared refresh flag from EventSelectionViewModel also
 * triggers forced reloads. Legacy users get no view models: a CMS load is started instead, and the
 * legacy layout is built once the CMS contents arrive. Both the empty-list add button and each
 * list item's edit action open the same subscription dialog, with analytics reports at each step.
 */
package com.symetia.android.myt.bills.paymentsettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.SubscriptionPagePagerFragment
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.EventSelectionViewModel
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.fragment_payment_settings.*

class PaymentSettingsFragment : BaseFragment() {

    // Assigned in initViewModel during onCreate, which runs only when the current user's type is
    // not "LEGACY".
    lateinit var paymentMethodViewModel: PaymentMethodViewModel
    // Supplies refreshEvent, a shared Boolean flag that this fragment sets back to false after
    // acting on it.
    private lateinit var eventSelectionViewModel: EventSelectionViewModel

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.payment_settings)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_payment_settings
    }

    override fun getAppTrackingPageName(): String {
        return "payment_settings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null current user counts as non-legacy, since a null type is not equal to "LEGACY".
        if (userAccountManager.currentUser?.userType != "LEGACY")
            initViewModel()
        else {
            // Legacy users get no view model; the screen is built later in onCmsContentsLoaded,
            // which reads this same key.
            loadCms("services_myaccount_dashboard_url")
        }
        omnitureHelper.reportLoad(null,
            resources.getString(R.string.payment_settings), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error-screen retry forces refresh = true, while swipe-to-refresh below calls
        // loadData with its default arguments.
        setErrorRefreshListener { paymentMethodViewModel.loadData(refresh = true) }
        if (userAccountManager.currentUser?.userType == "LEGACY")
            // The disabled state is also read by showErrorScreen, which passes it to
            // showFullScreenError.
            refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener {
            paymentMethodViewModel.loadData()
        }
    }

    // Hides every list-related view and turns the add button into a link to the URL from CMS.
    fun showPaymentSettingsForLegacyUser() {
        omnitureHelper.reportLoad(null,
            getString(R.string.payment_settings), componentName = "Legacy user")
        ViewUtils.hide(
            savedPaymentSubHeader,
            savedPaymentUpdateMessage,
            savedPaymentErrorView,
            savedPaymentMethodRecyclerview
        )
        ViewUtils.show(addPaymentMethod, savedPaymentDetailsAdd)
        savedPaymentHeader.text = getString(R.string.manage_your_payment_settings)
        savedPaymentDetailsAdd.text = getString(R.string.saved_payment_details_legacy_user)
        addPaymentMethod.setTitle(getString(R.string.go_to_my_account))
        // Read once while the screen is built, so every click reports and opens this captured
        // value.
        val destinationUrl = cmsContentReader.get("services_myaccount_dashboard_url")
        addPaymentMethod.setOnClickListener {
            val analyticsExtraMap = HashMap<String, String>()
            analyticsExtraMap["pageInfo.destinationURL"] =
                destinationUrl
            omnitureHelper.reportClick(
                null, null,
                getString(R.string.payment_settings), null,
                "Go to My Account", null, analyticsExtraMap
            )
            redirectToMyAccount(destinationUrl)
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        if (userAccountManager.currentUser?.userType == "LEGACY")
            showPaymentSettingsForLegacyUser()
    }

    private fun initViewModel() {
        paymentMethodViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            PaymentMethodViewModel::class.java
        )
        eventSelectionViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            EventSelectionViewModel::class.java
        )
        // Setting the flag back to false after a reload stops a LiveData re-delivery of the same
        // true value from reloading again.
        eventSelectionViewModel.refreshEvent.observe(this, Observer<Boolean> { isRefresh ->
            if (isRefresh) {
                paymentMethodViewModel.loadData(refresh = true)
                eventSelectionViewModel.refreshEvent.value = false
            }
        })

        paymentMethodViewModel.liveData.observe(this, Observer {
            // A null resource gives a null status, which falls into the else branch and changes
            // nothing.
            when (it?.status) {
                Status.LOADING -> showLoadingScreen()

                Status.LOADED -> {
                    // When data is null, the list and timestamp stay as they were, but refreshing
                    // still stops and the content is shown.
                    it.data?.apply {
                        showSuccessContent(paymentMethods)
                        lastUpdated(this)
                    }
                    refreshLayout.stopRefreshing()
                    isDataLoadedOnce = true
                    showContent()
                }

                // Separates network-connection failures from other errors so the error screen can
                // tell them apart.
                Status.FAILED -> showErrorScreen(it.exception is Failure.NetworkConnection)

                else -> // do nothing
                    return@Observer
            }
        })

        // Called only after both observers are registered.
        paymentMethodViewModel.loadData()
    }

    fun showSuccessContent(paymentMethods: List<PaymentMethods>) {
        // A non-empty list shows the saved methods with an edit action. An empty list shows the
        // add prompt with its own click handler.
        if (paymentMethods.isNotEmpty()) {
            ViewUtils.hide(savedPaymentDetailsAdd, addPaymentMethod, savedPaymentErrorView)
            savedPaymentMethodRecyclerview.show()
            // A new adapter is built on every LOADED update and replaces the previous one.
            val paymentSettingAdapter = PaymentSettingsAdapter(paymentMethods)
            omnitureHelper.reportLoad(
                null, getString(
                    R.string.payment_settings
                ), componentName = "Data Loaded successfully"
            )
            paymentSettingAdapter.updatePaymentMethodListener = {
                omnitureHelper.reportClick(
                    null, null, resources.getString(
                        R.string.payment_settings
                    ), null, getString(R.string.edit)
                )
                showUpdatePaymentDialog()
            }
            savedPaymentMethodRecyclerview.adapter = paymentSettingAdapter
        } else {
            omnitureHelper.reportLoad(
                null, resources.getString(
                    R.string.payment_settings
                ), "Manage your auto payment settings", "pageInfo.alertMessage",
                getString(R.string.add_payment_details)
            )
            addPaymentMethod.setTitle(getString(R.string.add_payment_method))
            savedPaymentDetailsAdd.text = getString(R.string.add_payment_details)
            addPaymentMethod.setOnClickListener {
                omnitureHelper.reportClick(
                    null, null,
                    getString(R.string.payment_settings), null,
                    "Add auto payment"
                )
                showUpdatePaymentDialog()
            }
            ViewUtils.hide(savedPaymentMethodRecyclerview, savedPaymentUpdateMessage, savedPaymentErrorView)
            ViewUtils.show(savedPaymentDetailsAdd, addPaymentMethod)
        }
    }

    // context!! requires the fragment to be attached when a LOADED update arrives. isLongCacheData
    // is passed with the text to the last-updated view.
    private fun lastUpdated(paymentMethodDetails: PaymentMethodsDetails) {
        lastUpdatedView.setLastUpdatedText(
            paymentMethodDetails.getServiceLastUpdatedText(context!!),
            paymentMethodDetails.isLongCacheData
        )
    }

    // Passes whether swipe refresh is enabled as the last argument to showFullScreenError.
    fun showErrorScreen(isNetworkError: Boolean) {
        omnitureHelper.reportLoad(
            null, resources.getString(
                R.string.payment_settings
            ), "Manage your auto payment settings", "pageInfo.alertMessage",
            getString(R.string.view_payment_method_refresh_message)
        )
        showFullScreenError(
            isNetworkError, getString(R.string.generic_error_title),
            getString(R.string.view_payment_method_refresh_message), refreshLayout.isEnabled
        )
    }

    fun showUpdatePaymentDialog() {
        // The flags go in an inner Bundle stored under PARAM_DATA inside the outer args, and both
        // are set to false.
        val args = Bundle()
        args.putParcelable(FragmentUtil.PARAM_DATA, Bundle().apply {
            putBoolean("param_subscription_pay_now_btn_visibility", false)
            putBoolean("param_subscription_checkbox_checked", false)
        })
        val addSubscriptionDialog =
            SubscriptionPagePagerFragment.newInstance(
                1,
                args
            )
        // Shown with the activity's fragment manager, not this fragment's child manager, so the
        // dialog is hosted at activity level.
        addSubscriptionDialog.show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
    }
}
