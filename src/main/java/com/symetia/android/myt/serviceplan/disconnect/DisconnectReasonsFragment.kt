/*
 * Shows a screen where the user picks why they are cancelling a service, then sends them to chat,
 * a phone call or a web cancellation flow. onViewCreated looks up the service in the current
 * user's holdings, builds the reasons spinner and registers an observer on the view model's URL
 * result. Each spinner selection sets disconnectCode and rearranges the message and continue
 * buttons. Continue builds a URL from CMS content, the service id, a last-service flag and the
 * code, then asks the view model for a sign-on URL. The observer opens that URL in a custom tab,
 * and when the tab returns the app goes back to the services screen with its back stack cleared.
 */
package com.symetia.android.myt.serviceplan.disconnect

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexUtil
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.util.ChromeTabLaunchCodes
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.loadCustomTabForResult
import com.symetia.android.myt.util.makeSymetiaCustomerCarePhoneCall
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.snackbar.MytSnackBar
import com.symetia.android.myt.views.snackbar.SnackDuration
import com.symetia.android.myt.views.snackbar.SnackType
import com.symetia.android.myt.views.util.setBold
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils
import javax.inject.Inject

/**
 * Holds the same key as the literal passed to loadCms and read in checkDisconnectCommunityUrl.
 */
const val COMMUNITY_LINK_FOR_DISCONNECT_SERVICE = "services_disconnect_community_url"

class DisconnectReasonsFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * These codes match the prefixes of entries in the disconnect_reasons array, and
     * onItemSelected switches on them. A code not listed here leaves the views as the previous
     * selection left them.
     */
    companion object {
        const val DR002 = "DR002"
        const val DR003 = "DR003"
        const val DR004 = "DR004"
        const val DR006 = "DR006"
        const val DR007 = "DR007"
        const val DR008 = "DR008"

        /**
         * The id goes under "serviceArg", which is the key onViewCreated reads back through
         * DisconnectReasonsFragmentArgs.
         */
        fun newInstance(serviceId: String): DisconnectReasonsFragment {
            val disconnectReasonsFragment = DisconnectReasonsFragment()
            val bundle = Bundle()
            bundle.putString("serviceArg", serviceId)
            disconnectReasonsFragment.arguments = bundle
            return disconnectReasonsFragment
        }
    }

    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Set in onViewCreated. If the lookup fails, that method returns before anything else reads
     * this field.
     */
    private lateinit var serviceObj: Service
    /**
     * Parallel to reasonsList, so the same index names the same entry. The spinner position
     * indexes this list.
     */
    private lateinit var codesList: ArrayList<String>
    private lateinit var reasonsList: ArrayList<String>
    /**
     * Stays null until the spinner reports a selection. It is appended to the URL exactly as it
     * is.
     */
    private var disconnectCode: String? = null
    private lateinit var mobileToWebViewModel: MobileToWebViewModel

    override fun getAppTrackingPageName(): String = "disconnect_reasons"

    override fun getLayoutResourceId(): Int = R.layout.fragment_disconnect_reason

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val args = DisconnectReasonsFragmentArgs.fromBundle(it)
            // An unknown service id shows the generic error and returns, so no view model, spinner
            // or observer is set up for this screen.
            serviceObj = CustomerHoldingsHelper.getServiceFromSubscription(
                    userAccountManager.currentUser?.customerHoldings?.customerHoldings!!,
            args.serviceArg) ?: run {
                showGenericErrorScreen()
                return
            }
        }
        // The community URL key is the one read when the user continues. The other two keys are
        // loaded alongside it.
        loadCms("services_disconnect_community_url", "support_livechat",
                "support_contactus")
        // Must run before initViewModel, which observes this view model's ssoUrl.
        mobileToWebViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        initViewModel()
        showDisconnectReasons()
        // Formats the service id as a phone number and bolds that same text inside the sentence.
        requireView().findViewById<TextView>(R.id.cancelReasonServiceIdTextView).text =
                getString(R.string.cancel_reason_service_id,
                        StringUtils.formatPhoneNumber(serviceObj.serviceId)).setBold(
                        StringUtils.formatPhoneNumber(serviceObj.serviceId))
        // The warning appears only for a shared service that is the only service in its
        // subscription. It quotes that subscription's data tier.
        if (serviceObj.shared && isLastService()) {
            requireView().findViewById<InformationLabelWithCtaView>(R.id.dataPoolAlertMessageText)
                    .setMessageText(getString(R.string.cancel_warning, CustomerHoldingsHelper.getSubscription(
                            CustomerHoldingsHelper.getCustomerHolding(userAccountManager)!!,
                            serviceObj)?.dataTier))
            requireView().findViewById<InformationLabelWithCtaView>(R.id.dataPoolAlertMessageText).show()
        }
    }

    override fun setActivityTitle() {
        super.setActivityTitle()
        activity?.title = getString(R.string.cancel_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is tied to the fragment's lifecycle. It is removed here so no further URL
        // results reach this screen. An unknown service returns before the view model is made.
        if (::mobileToWebViewModel.isInitialized) mobileToWebViewModel.ssoUrl.removeObservers(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The call is placed only for request code 3 when the first permission was granted.
        if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                requestCode == 3) {
            makeSymetiaCustomerCarePhoneCall(context!!)
        }
    }

    /**
     * Each array entry has the form "code|label". The part before "|" goes to codesList and the
     * part after it goes to reasonsList, so "X|Y" gives code X and label Y. An entry without "|"
     * throws.
     */
    private fun showDisconnectReasons() {
        codesList = arrayListOf()
        reasonsList = arrayListOf()
        resources.getStringArray(R.array.disconnect_reasons).forEach {
            val split = it.split("|")
            codesList.add(split[0])
            reasonsList.add(split[1])
        }
        requireView().findViewById<Spinner>(R.id.reasonsSpinner).apply {
            adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, reasonsList).also {
                adapter ->
                adapter.setDropDownViewResource(R.layout.spinner_item)
            }
            // Preselects the last reason. The spinner reports its initial selection to the
            // listener when it is laid out, so that reason's layout is applied without any user
            // action.
            setSelection(reasonsList.size - 1)
            onItemSelectedListener = this@DisconnectReasonsFragment
        }
    }

    /**
     * The message button's tag chooses its action: 0 places a phone call and 1 opens chat. Both
     * click listeners are set again on every selection, replacing the previous ones.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        disconnectCode = codesList[position]
        when (disconnectCode) {
            // Shows the provider radio group and both buttons. newProviderOptionsClick then hides
            // the chat message and message button again if "getting a new number" is checked.
            DR002 -> {
                requireView().findViewById<ButtonView>(R.id.messageButton).tag = 1
                requireView().findViewById<ButtonView>(R.id.messageButton).setTitle(EvdeDexUtil.getChatLabel(this))
                requireView().findViewById<RadioGroup>(R.id.newProviderReasonGroup).show()
                requireView().findViewById<TextView>(R.id.chatMessage).show()
                requireView().findViewById<ButtonView>(R.id.messageButton).show()
                requireView().findViewById<ButtonView>(R.id.continueToDisconnectButton).show()
                requireView().findViewById<TextView>(R.id.chatMessage).text = getString(R.string.changing_to_new_provider_message)
                newProviderOptionsClick()
            }
            // Offers only a phone call. There is no continue button and no provider choice.
            DR003 -> {
                requireView().findViewById<ButtonView>(R.id.messageButton).tag = 0
                requireView().findViewById<ButtonView>(R.id.messageButton).setTitle(getString(R.string.by_phone_message))
                requireView().findViewById<TextView>(R.id.chatMessage).text = getString(R.string.deceased_call_message)
                ViewUtils.hide(requireView().findViewById<RadioGroup>(R.id.newProviderReasonGroup))
                ViewUtils.hide(requireView().findViewById<ButtonView>(R.id.continueToDisconnectButton))
                requireView().findViewById<ButtonView>(R.id.messageButton).show()
                requireView().findViewById<TextView>(R.id.chatMessage).show()
            }
            // Offers chat plus continue, without the explanatory message or the provider choice.
            DR004, DR006, DR007, DR008 -> {
                requireView().findViewById<ButtonView>(R.id.messageButton).tag = 1
                requireView().findViewById<ButtonView>(R.id.messageButton).setTitle(EvdeDexUtil.getChatLabel(this))
                ViewUtils.hide(requireView().findViewById<RadioGroup>(R.id.newProviderReasonGroup))
                ViewUtils.hide(requireView().findViewById<TextView>(R.id.chatMessage))
                requireView().findViewById<ButtonView>(R.id.messageButton).show()
                requireView().findViewById<ButtonView>(R.id.continueToDisconnectButton).show()
            }
        }

        // The tag is read when the button is clicked, so the action follows the latest selection.
        requireView().findViewById<ButtonView>(R.id.messageButton).setOnClickListener {
            when (requireView().findViewById<ButtonView>(R.id.messageButton).tag) {
                0 -> {
                    makeSymetiaCustomerCarePhoneCall(context!!)
                }
                1 -> {
                    LaunchUtil.openChat(preferences, this, EntrySection.DISCONNECT)
                }
            }
        }
        requireView().findViewById<ButtonView>(R.id.continueToDisconnectButton).setOnClickListener {
            checkDisconnectCommunityUrl()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Not required
    }

    /**
     * Stores the reader that checkDisconnectCommunityUrl later uses to look up the community URL.
     */
    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        this.cmsContentReader = cmsContentReader
    }

    /**
     * Builds the URL as community URL + "?aId=" + id_flag_code. For example, service id 123 that
     * is the last service, with code DR004, gives "<url>?aId=123_Y_DR004".
     */
    private fun checkDisconnectCommunityUrl() {
        // Becomes "Y" only when isLastService is true, and stays "N" otherwise.
        var lastServicInfoFlag = "N"
        if (isLastService()) {
            lastServicInfoFlag = "Y"
        }
        val aId = cmsContentReader.get("services_disconnect_community_url") + "?aId=" +
        "${serviceObj.id}_$lastServicInfoFlag" + "_" + disconnectCode
        // The result arrives through the ssoUrl observer registered in initViewModel, not as a
        // return value.
        mobileToWebViewModel.requestSSOUrl(null, aId)
    }

    private fun initViewModel() {
        // LOADING and a null status do nothing. LOADED opens the tab and FAILED shows a snackbar.
        mobileToWebViewModel.ssoUrl.observe(this, Observer {
            when (it?.status) {
                Status.LOADING -> {
                }
                Status.LOADED -> {
                    // Opens the tab with DISCONNECT_SERVICE_CODE so that onActivityResult can
                    // recognise when the tab returns.
                    loadCustomTabForResult(
                            it.data!!.url,
                            ChromeTabLaunchCodes.DISCONNECT_SERVICE_CODE.code)
                }
                Status.FAILED -> {
                    showError()
                }
            }
        })
    }

    /**
     * Shows a short error snackbar, then calls showContent so the screen leaves any loading state.
     */
    private fun showError() {
        MytSnackBar.Builder(context!!, view!!)
                .setDuration(SnackDuration.LENGTH_SHORT)
                .setSnackBarType(SnackType.ERROR)
                .setText(getString(R.string.disconnect_error_message))
                .build()
        showContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this request code, whatever the resultCode, clears the stack to the
        // services screen and passes the request code along to it.
        if (requestCode == ChromeTabLaunchCodes.DISCONNECT_SERVICE_CODE.code) {
            findNavController().navigateWithClearStack(
                R.id.servicesDest, Bundle().apply
                {
                    putInt("services_request_code", requestCode)
                })
        }
    }

    /**
     * Returns true only when the user's holdings exist and the subscription containing serviceObj
     * has exactly one service. It returns false when no subscription is found.
     */
    private fun isLastService(): Boolean {
        var lastServicInfoFlag = false
        if (userAccountManager.currentUser?.customerHoldings != null) {
            CustomerHoldingsHelper.getSubscription(
                    userAccountManager.currentUser?.customerHoldings?.customerHoldings!!,
                    serviceObj)?.let {
                if (it.services.size == 1) {
                    lastServicInfoFlag = true
                }
            }
        }
        return lastServicInfoFlag
    }

    /**
     * Each radio listener ignores the checked flag, so it runs both when its button is checked and
     * when it is unchecked. Choosing "keeping number" hides the chat prompt, and choosing "getting
     * new number" shows it.
     */
    private fun newProviderOptionsClick() {
        //Hide quick fix message by default if "Getting a new number" is default option selected
        if (requireView().findViewById<RadioButton>(R.id.gettingNewNumber).isChecked) {
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.chatMessage))
            ViewUtils.hide(requireView().findViewById<ButtonView>(R.id.messageButton))
        }

        requireView().findViewById<RadioButton>(R.id.keepingNumber).setOnCheckedChangeListener {
        _: CompoundButton, _: Boolean ->
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.chatMessage))
            ViewUtils.hide(requireView().findViewById<ButtonView>(R.id.messageButton))
        }

        requireView().findViewById<RadioButton>(R.id.gettingNewNumber).setOnCheckedChangeListener {
        _: CompoundButton, _: Boolean ->
            requireView().findViewById<TextView>(R.id.chatMessage).show()
            requireView().findViewById<ButtonView>(R.id.messageButton).show()
        }
    }
}
