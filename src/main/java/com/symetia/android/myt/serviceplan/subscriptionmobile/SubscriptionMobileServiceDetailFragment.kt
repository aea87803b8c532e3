/*
 * Shows the detail screen for one postpaid mobile service: its name and number, data usage, media
 * add-ons and the add-connection, manage-data-pool and cancel actions the backend permits.
 * onViewCreated resolves the Service from the current user's holdings and sets up view models,
 * then asks for CMS content; the work that needs CMS text starts in onCmsContentsLoaded, which
 * wires the buttons, requests allowable actions, and either loads usage or shows suspension
 * messages. Usage, offers, allowable actions and SSO URLs each arrive through LiveData observers
 * that switch their panels between loading, content and error states. The fields service,
 * subscription, groupOrBanId and serviceSuspended are set during setup and read by every later
 * handler. Web flows for adding a connection or managing the data pool come back through
 * onActivityResult, which returns to the services list with a cleared back stack.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.orders.InternationalRoamingDialogFragment
import com.symetia.android.myt.serviceplan.AllowableActionsViewModel
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.serviceplan.addons.OffersViewModel
import com.symetia.android.myt.services.isNotNullAndNotEmpty
import com.symetia.android.myt.services.model.AllowableActionPayload
import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.model.AllowableActions
import com.symetia.android.myt.services.model.AvailableActions
import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.model.MediaOffersCollection
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.Subscription
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.usage.MobileUsageServiceViewModel
import com.symetia.android.myt.usage.SharedUsageUtils
import com.symetia.android.myt.usage.UsageUtils
import com.symetia.android.myt.util.ChromeTabLaunchCodes
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.loadCustomTabForResult
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.IconWithCircleView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.LastUpdatedStatusView
import com.symetia.android.myt.views.SharedNonShapedUsageView
import com.symetia.android.myt.views.SharedShapedUsageView
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import com.symetia.android.myt.views.TitleWithImageValueAndButtonVerticalView
import com.symetia.android.myt.views.UsageDataView
import com.symetia.android.myt.views.UsageDisplayView
import com.symetia.android.myt.views.snackbar.MytSnackBar
import com.symetia.android.myt.views.snackbar.SnackType
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setImageSpan
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.show
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Relies on members it does not declare, such as userAccountManager, viewModelFactory,
 * omnitureHelper, cmsContentReader, isFeatureEnabled and showContent. setTitle and the other setup
 * steps read service, so they only make sense after onViewCreated has resolved it.
 */
class SubscriptionMobileServiceDetailFragment : BaseFragment() {
    /**
     * Holds CMS keys for web URLs, prefixes for loadCmsWithPrefixes, feature toggle names for
     * isFeatureEnabled, and the query parameter name used to build SSO target URLs.
     */
    companion object {
        /**
         * CMS key whose value is the web address for adding a connection; it is read only when the
         * button is tapped.
         */
        const val ADD_NEW_CONNECTION =
            "services_add_connection_community_url"
        const val MANAGE_DATA_POOL = "services_upgrade_downgrade_community_url"
        /**
         * Query parameter appended to the SSO target URL in makeCommunitySSoCall, carrying either
         * groupOrBanId or the subscription id.
         */
        const val ASSET_REF_ID = "assetReferenceId"
        const val INTERNATIONAL_ROAMING_TOGGLE = "international_roaming_card"
        const val MEDIA_ADDONS_TOGGLE = "media_addons_android"
        /**
         * Prefixes passed together to loadCmsWithPrefixes, so keys under both groups are available
         * to cmsContentReader.
         */
        const val SERVICE_PREFIX = "services"
        const val USAGE = "usage"
        /**
         * These three toggles gate the buttons in showHideAllowableActionsView. Even when the
         * backend allows an action, its button is hidden while the toggle is off.
         */
        const val SERVICES_DISCONNECT_TOGGLE = "services_disconnect"
        const val SERVICES_MANAGE_DATA_POOL_TOGGLE =
            "services_manage_data_pool"
        const val SERVICES_ADD_CONNECTION_TOGGLE =
            "services_add_connection"
    }

    /**
     * Created in initViewModelsAndListeners and used by the swipe and error refresh listeners and
     * the retry handlers.
     */
    lateinit var mobileUsageViewModel: MobileUsageServiceViewModel
    /**
     * Set in onViewCreated. If the lookup fails, onViewCreated returns early and nothing else in
     * the fragment is set up.
     */
    private lateinit var service: Service
    private lateinit var allowableActionsViewModel: AllowableActionsViewModel
    private lateinit var mobileToWebViewModel: MobileToWebViewModel
    /**
     * Exists only when the media add-ons toggle is on. This is why the refresh listeners check
     * isInitialized before using it.
     */
    lateinit var offersViewModel: OffersViewModel
    /**
     * Optional argument. When present, it replaces the service number as the key for usage loading
     * and is the reference id sent when adding a connection.
     */
    private var groupOrBanId: String? = null
    /**
     * Replaced by a new dialog on every tap of the roaming card button.
     */
    private lateinit var dialog: InternationalRoamingDialogFragment
    /**
     * Looked up in initActionsViewModel. It may stay null, in which case its id is left out of the
     * allowable-actions request and the data-pool reference becomes empty.
     */
    private var subscription: Subscription? = null
    /**
     * Computed once during setup. It decides between loading usage and showing suspension
     * messages, and it stops add-on icons, the add-on last-updated line and add-on errors from
     * appearing.
     */
    private var serviceSuspended: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The service id argument is required. The cast does not accept a missing value.
            val serviceId = it.getString(FragmentUtil.PARAM_SERVICE_ID) as String
            // The !! assumes a current user whose holdings are loaded. When no service matches the
            // id, the generic error screen is shown and the return leaves onViewCreated before
            // initViewModelsAndListeners runs.
            service = CustomerHoldingsHelper
                .getServiceFromSubscription(
                    userAccountManager.getCurrentUser()?.customerHoldings?.customerHoldings!!,
                    serviceId
                ) ?: return showGenericErrorScreen()
            groupOrBanId = it.getString(FragmentUtil.PARAM_GROUP_OR_BAN_ID)
        }
        // Runs only after service is set, because setTitle and the suspension check both read it.
        initViewModelsAndListeners()
    }

    private fun initViewModelsAndListeners() {
        // The activity title is built from the format string with the service name inserted.
        setTitle()
        // Checked before any load starts, because onCmsContentsLoaded uses this flag to choose
        // which path to take.
        serviceSuspended = CustomerHoldingsHelper
            .isServiceSuspended(
                userAccountManager.getCurrentUser()?.customerHoldings?.customerHoldings!!,
                service
            )
        // ViewModelProviders.of(this) scopes both view models to this fragment, so repeated
        // lookups return the same instances while the fragment lives.
        mobileUsageViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MobileUsageServiceViewModel::class.java)
        allowableActionsViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AllowableActionsViewModel::class.java)
        // Swipe refresh reloads usage and offers without forcing, which is the same as the
        // error-screen retry below. Offers exist only with the media add-ons toggle on.
        requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                loadMobileUsageService(false)
                if (::offersViewModel.isInitialized) offersViewModel.loadData()
            }
        setErrorRefreshListener {
            loadMobileUsageService(false)
            if (::offersViewModel.isInitialized) offersViewModel.loadData()
        }
        // The CMS result arrives later in onCmsContentsLoaded, which drives all remaining setup.
        // Nothing that reads cmsContentReader should run before that.
        loadCmsWithPrefixes(USAGE, SERVICE_PREFIX)
        // The page load is reported with the output of StringUtils.sha1 on the service number
        // rather than the number itself.
        omnitureHelper.reportLoad(
            null,
            "Mobile Summary",
            null,
            "pageInfo.serviceHash",
            StringUtils.sha1(service.serviceId)
        )
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        // Stored first, because the click handlers installed below look up URLs in
        // cmsContentReader when they are tapped.
        this.cmsContentReader = cmsContentReader

        // Only with this toggle on is the offers view model created and its observer attached; its
        // first load is forced.
        if (isFeatureEnabled(MEDIA_ADDONS_TOGGLE)) {
            offersViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(OffersViewModel::class.java)
            initAndLoadExtrasViewModel()

        }
        if (isFeatureEnabled(INTERNATIONAL_ROAMING_TOGGLE))
            setupRoamingView()

        // Fills the header and installs click handlers before the actions request can change
        // button visibility.
        setDataInSubscriptionMobileServiceDetailFragment(service)
        initActionsViewModel()
        // A suspended service never loads usage. Its usage views are hidden and the alert card is
        // shown instead, and showSuspendMessages also reveals the main container, which no usage
        // observer will do.
        if (!serviceSuspended) {
            initAndLoadMobileUsageViewModel()

            ViewUtils.show(
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView)
            )
        } else {
            ViewUtils.hide(
                requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdated),
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
                requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView),
                requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView)
            )
            showSuspendMessages()
        }
    }

    private fun setTitle() {
        activity?.let {
            it.title = String
                .format(resources.getString(R.string.service_summary_title), service.name)
        }
    }

    /**
     * Binds the name, the formatted number and every click handler. The two web buttons differ
     * only in CMS key and request code, and the request code later decides which reference id is
     * sent.
     */
    private fun setDataInSubscriptionMobileServiceDetailFragment(service: Service) {
        requireView().findViewById<TextView>(R.id.postpaidServiceNameTextView).text = service.name
        requireView().findViewById<TextView>(R.id.postpaidServiceIdTextView).text =
            StringUtils.formatPhoneNumber(service.serviceId)
        requireView().findViewById<ButtonView>(R.id.addConnection).setOnClickListener {
            makeCommunitySSoCall(cmsContentReader[ADD_NEW_CONNECTION], ChromeTabLaunchCodes.NEW_CONNECTION_CODE.code)
        }
        requireView().findViewById<ButtonView>(R.id.manageDataPool).setOnClickListener {
            makeCommunitySSoCall(cmsContentReader[MANAGE_DATA_POOL], ChromeTabLaunchCodes.MANAGE_DATA_POOL_CODE.code)
        }

        // Both the last-updated refresh and the inline error refresh go through retryUsageService,
        // which reports the click before reloading without force.
        requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdated).setOnRefreshClick {
            retryUsageService()
        }
        requireView().findViewById<InlinePanelRefreshView>(R.id.usageErrorView)
            .setOnRefreshClick { retryUsageService() }

        // Both add-on refresh controls use retryExtras, which reloads offers with the view model's
        // default arguments.
        requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
            .setOnRefreshClick {
                retryExtras()
            }

        requireView().findViewById<LastUpdatedStatusView>(R.id.addOnsLastUpdatedView)
            .setOnRefreshClick {
                retryExtras()
            }

    }

    /**
     * Fills the roaming card with fixed strings and shows it. Its button opens the roaming dialog.
     */
    private fun setupRoamingView() {
        requireView().findViewById<TitleWithImageValueAndButtonVerticalView>(R.id.planeLayout).apply {
            setTitle(resources.getString(R.string.international_roaming))
            setValue(resources.getString(R.string.roaming_status))
            setButtonText(resources.getString(R.string.data_pack_find_out_more))
            setImage(R.drawable.ic_plane_roaming, resources.getString(R.string.roaming_status))
            setButtonClickListener {
                showRoamingDialog()
            }
            show()
        }
    }

    /**
     * The !! requires a customer holding for the current user. subscription may still come back
     * null.
     */
    private fun initActionsViewModel() {
        subscription =
            CustomerHoldingsHelper.getSubscription(
                CustomerHoldingsHelper.getCustomerHolding(userAccountManager)!!,
                service
            )
        // The request is sent only when an account UUID is found; otherwise the buttons keep the
        // visibility set by the layout. listOfNotNull drops a missing subscription id, so a
        // service id "S1" with no subscription sends ["S1"].
        CustomerHoldingsHelper.getAccountUUid(userAccountManager, service)?.let {
            allowableActionsViewModel.getAllowableActions(
                AllowableActionPayload(
                    it,
                    listOfNotNull(service.id, subscription?.id).toTypedArray()
                )
            )
        }

        // LiveData hands a newly active observer its latest value, so registering after the
        // request does not lose a result. LOADING and any other status change nothing.
        allowableActionsViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> {
                }
                Status.LOADED -> showHideAllowableActionsView(it)
                Status.FAILED -> {
                    showAllowableActionError(getString(R.string.allowable_action_error))

                }
                else -> {
                }
            }
        })

        // Davinci services go to the cancel flow inside the navigation graph with the service
        // number. All others open FullScreenActivity with the disconnect-reasons destination.
        requireView().findViewById<ButtonView>(R.id.cancelServiceButton).setOnClickListener {
            if (service.davinci) {
                findNavController().navigateWithAnim(
                    SubscriptionMobileServiceDetailFragmentDirections
                        .cancelServiceAction(service.serviceId)
                )
            } else {
                val intent = Intent(activity, FullScreenActivity::class.java)
                // FullScreenActivity hands its extras to the destination, which reads "serviceArg".
                intent.putExtra("serviceArg", this.service.serviceId)
                // DESTINATION_ID names the navigation destination that FullScreenActivity is
                // given.
                intent.putExtra(
                    "DESTINATION_ID",
                    R.id.disconnectReasonsDest
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Collects allowable actions only from assets whose assetReferenceId matches the subscription
     * id or the service id. Each matching action shows or hides its own button according to its
     * toggle, and buttons not named by any action keep their state. With no matching actions, a
     * top-level NO_ACTIONS_ALLOWED hides all three buttons, and anything else shows a snackbar.
     * For example, one asset for service.id listing only ADD_CONNECTION, with that toggle off,
     * hides addConnection and leaves the other two buttons untouched.
     */
    private fun showHideAllowableActionsView(response: Resource<AllowableActionResponse>) {
        val responseAction: AvailableActions? = response.data?.action
        val assetsResponses = response.data?.assets?.filter {
            it.assetReferenceId == subscription?.id
                    || it.assetReferenceId == service.id
        }

        val actions = mutableListOf<AllowableActions>()
        if (assetsResponses.isNotNullAndNotEmpty())
            assetsResponses?.forEach {
                actions.addAll(it.allowableActions)
            }
        // The top-level action is checked only when no per-asset action matched, so asset-level
        // actions take precedence.
        if (actions.isNotNullAndNotEmpty()) {
            actions.forEach {
                when (it.action) {
                    AvailableActions.ADD_CONNECTION -> requireView().findViewById<ButtonView>(R.id.addConnection)
                        .setVisibility(isFeatureEnabled(SERVICES_ADD_CONNECTION_TOGGLE))
                    AvailableActions.DISCONNECT_CONNECTION -> requireView().findViewById<ButtonView>(R.id.cancelServiceButton)
                        .setVisibility(isFeatureEnabled(SERVICES_DISCONNECT_TOGGLE))
                    AvailableActions.MODIFY_UPGRADE_DOWNGRADE -> requireView().findViewById<ButtonView>(R.id.manageDataPool)
                        .setVisibility(isFeatureEnabled(SERVICES_MANAGE_DATA_POOL_TOGGLE))
                    else -> {
                    }
                }
            }
        } else if (responseAction == AvailableActions.NO_ACTIONS_ALLOWED) {
            ViewUtils.hide(
                requireView().findViewById<ButtonView>(R.id.cancelServiceButton),
                requireView().findViewById<ButtonView>(R.id.manageDataPool),
                requireView().findViewById<ButtonView>(R.id.addConnection)
            )
        } else showAllowableActionError(getString(R.string.something_went_wrong))
    }

    /**
     * A new dialog is created and shown each time, tagged with the dialog string, on the
     * activity's fragment manager.
     */
    private fun showRoamingDialog() {
        dialog = InternationalRoamingDialogFragment()
        dialog.show(requireActivity().supportFragmentManager, getString(R.string.symetia_dialog))
    }

    /**
     * Used only for suspended services. The add-on suspend message needs the media toggle, while
     * the billing alert card is always shown.
     */
    private fun showSuspendMessages() {
        if (isFeatureEnabled(MEDIA_ADDONS_TOGGLE)) {
            requireView().findViewById<TextView>(R.id.manageFeatureSuspendMessage)
                .setImageSpan(R.drawable.ic_alert_red, 0, 3)
            ViewUtils.show(
                requireView().findViewById<TextView>(R.id.manageFeature),
                requireView().findViewById<TextView>(R.id.manageFeatureSuspendMessage)
            )
        }
        // The alert card's call to action leads to the bills screen.
        requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessagePostpaid)
            .setAlertIcon(R.drawable.ic_alert_red)
        requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessagePostpaid)
            .setCtaOnClickListener {
                findNavController().navigateWithAnim(R.id.billsDest)
            }
        requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessagePostpaid).show()
        // The usage observer normally reveals this container, but no usage is loaded for a
        // suspended service, so it has to be shown here.
        requireView().findViewById<ConstraintLayout>(R.id.summaryMainContainerLayout).show()
    }

    /*
     * Logic for Add Connection and Manage Data Pool is same, only difference is Constant used
     *
     */
    private fun makeCommunitySSoCall(url: String?, requestCode: Int) {
        // ViewModelProviders.of(this) returns the same instance on every tap, so earlier LiveData
        // state is kept between taps.
        mobileToWebViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        // Adding a connection sends groupOrBanId, and managing the data pool sends the
        // subscription id. A null reference becomes empty, so a base URL u gives
        // u?assetReferenceId= with nothing after the equals sign.
        val refId = if (requestCode == ChromeTabLaunchCodes.NEW_CONNECTION_CODE.code) groupOrBanId else subscription?.id
        // Removes observers from earlier taps. Without this, each tap would add one more observer
        // and a single result could open several tabs.
        mobileToWebViewModel.ssoUrl.removeObservers(this)
        mobileToWebViewModel.requestSSOUrl(
            null,
            "$url?$ASSET_REF_ID=${refId.orEmpty()}"
        )
        // On LOADED, the custom tab opens with the request code, so the result returns to
        // onActivityResult. data!! assumes a loaded result always carries a URL.
        mobileToWebViewModel.ssoUrl.observe(this, Observer { ssoUrl ->
            when (ssoUrl?.status) {
                Status.LOADED ->
                    loadCustomTabForResult(ssoUrl.data!!.url, requestCode)
                Status.FAILED -> showAllowableActionError(getString(R.string.something_went_wrong))
                else -> {
                }
            }
        })
    }

    /**
     * Both web flows end with the same navigation and other request codes are ignored. resultCode
     * is not checked, so the return happens however the tab was closed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ChromeTabLaunchCodes.NEW_CONNECTION_CODE.code ->
                navigateBackToLandingScreen(requestCode)
            ChromeTabLaunchCodes.MANAGE_DATA_POOL_CODE.code ->
                navigateBackToLandingScreen(requestCode)
            else -> {
            }
        }
    }

    /**
     * Passes the request code under services_request_code to the services destination and clears
     * the back stack, so back does not return to this screen.
     */
    private fun navigateBackToLandingScreen(requestCode: Int) {
        val bundle = Bundle()
        bundle.apply {
            putInt("services_request_code", requestCode)
        }
        findNavController().navigateWithClearStack(
            R.id.servicesDest, bundle
        )
    }

    /**
     * Shows an informal snackbar on this fragment's view. Failures of allowable actions and of SSO
     * URL requests both use it.
     */
    private fun showAllowableActionError(message: String) {
        MytSnackBar.Builder(requireContext(), requireView())
            .setSnackBarType(SnackType.INFORMAL)
            .setText(message)
            .build()
    }

    /**
     * The key is groupOrBanId when present and the service number otherwise. The same key must be
     * used both for loadData and for the lookup in liveDataUsageHashMap. If the map has no entry
     * for the key, nothing is observed. The first load is forced, and later refreshes are not.
     */
    private fun initAndLoadMobileUsageViewModel() {
        val serviceId = if (groupOrBanId != null) groupOrBanId!! else service.serviceId

        mobileUsageViewModel.loadData(
            serviceId,
            UsageUtils.getMobileUsageQueryParamsMap(serviceId, service.shared, service.davinci), true
        )

        mobileUsageViewModel.liveDataUsageHashMap[serviceId]?.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> {
                    // The full-screen loader shows only before any content. Once the main
                    // container is visible, later loads such as a swipe refresh keep the current
                    // content on screen.
                    if (requireView().findViewById<ConstraintLayout>(R.id.summaryMainContainerLayout).visibility != View.VISIBLE) {
                        showLoadingScreen()
                    }
                }
                Status.LOADED -> {
                    Logger.debug("On success of mobile usage from : $serviceId")
                    // Stops the swipe spinner, whichever result arrived.
                    requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).stopRefreshing()
                    it.data?.let { mobileDataUsage ->
                        if (service.shared && service.davinci) {
                            // A shared Davinci service whose first usage covers more than one
                            // service gets the split this-device/other-devices view; otherwise,
                            // including a null or empty usages list, it gets the single-service
                            // view, which shows the error view when there is no usage.
                            if ((mobileDataUsage.usages?.firstOrNull()?.services?.size ?: 0) > 1) {
                                showSharedDavinciUsageServiceContent(mobileDataUsage)
                            } else {
                                showMobileUsageServiceContent(mobileDataUsage)
                            }
                        } else {
                            showMobileUsageServiceContent(mobileDataUsage)
                        }
                    } ?: handleUsageServiceErrorView(null)
                    // The container is revealed after either content or an error panel has been
                    // set up, so the user never sees an empty page.
                    requireView().findViewById<ConstraintLayout>(R.id.summaryMainContainerLayout)
                        .show()
                }
                Status.FAILED -> {
                    Logger.debug("Failed to load mobile usage from : $serviceId")
                    requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).stopRefreshing()
                    handleUsageServiceErrorView(it.exception)
                    requireView().findViewById<ConstraintLayout>(R.id.summaryMainContainerLayout)
                        .show()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Uses the same key rule as the first load. Callers choose whether the view model may serve
     * cached data.
     */
    private fun loadMobileUsageService(forceRefresh: Boolean) {
        val serviceId = if (groupOrBanId != null) groupOrBanId!! else service.serviceId
        mobileUsageViewModel.loadData(serviceId, UsageUtils.getMobileUsageQueryParamsMap(serviceId, service.shared, service.davinci), forceRefresh)
    }

    /**
     * Reports the retry tap with the hashed service number and then reloads without forcing.
     */
    private fun retryUsageService() {
            omnitureHelper.reportClick(
                null,
                null,
                "Mobile Summary",
                getString(R.string.retry),
                getString(R.string.retry),
                StringUtils.sha1(service.serviceId)
        )

        loadMobileUsageService(false)
    }

    /**
     * The analytics label depends only on whether the failure is a network connection failure; any
     * other failure, or null, uses the general usage message. Every usage view is hidden before
     * UsageUtils configures and shows the error panel for this exception.
     */
    private fun handleUsageServiceErrorView(exception: Failure?) {

        omnitureHelper.reportError(
            "Mobile Summary", null,
            errorLabel = requireContext().run {
                if (exception is Failure.NetworkConnection) {
                    getString(R.string.no_internet_error_message)
                } else {
                    getString(R.string.usage_service_error_message)
                }
            }
        )

        ViewUtils.hide(
            requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdated),
            requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
            requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
            requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView),
            requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView)

        )

        val usageErrorView = requireView().findViewById<InlinePanelRefreshView>(R.id.usageErrorView)
        UsageUtils.showUsageErrorView(exception, usageErrorView)
        showContent()
    }

    /**
     * Resets to the single-service layout first and then fills it from the first usage entry only.
     * With no entries, handleUsageServiceErrorView hides the views that were just shown and
     * reports an error.
     */
    private fun showMobileUsageServiceContent(mobileUsage: MobileDataUsage) {
        usageViewsVisibility()
        val usage = mobileUsage.usages?.firstOrNull()
        if (usage != null) {
            UsageUtils.setMobileUsageDetailsView(
                this,
                usage, service,
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
                requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
                requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView),
                requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView)
            )
            // The last-updated line is set only when usage exists. isLongCacheData is passed along
            // so the view can mark older cached data.
            requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdated)
                .setLastUpdatedText(
                    mobileUsage.getServiceLastUpdatedText(requireContext()),
                    mobileUsage.isLongCacheData
                )
        } else {
            handleUsageServiceErrorView(null)
        }
    }

    /**
     * Reached only for a shared davinci service whose first usage spans more than one service.
     * usage.shaped chooses between the shaped percentage cards and the non-shaped cards with bars,
     * hiding the other set. Percentages pass through toInt, which drops any fraction of a floating
     * value, while amounts use roundToInt, so 67.9 percent shows as 67 and 2.5 of data shows as 3.
     */
    private fun showSharedDavinciUsageServiceContent(mobileDataUsage: MobileDataUsage) {
        requireView().findViewById<InlinePanelRefreshView>(R.id.usageErrorView).hide()
        requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdated).setLastUpdatedText(
            mobileDataUsage.getServiceLastUpdatedText(requireContext()),
            mobileDataUsage.isLongCacheData
        )
        requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView).show()
        // Only the first usage entry is used. A null or empty list falls through to the error
        // view.
        mobileDataUsage.usages?.firstOrNull()?.let { usage ->
            val sharedUsageViewVO = SharedUsageUtils.getSharedUsageViewVO(
                service.serviceId, usage
            )
            // Shaped usage hides the non-shaped cards, the separator and the data, days and
            // data-only views, and shows the two shaped cards and the days-remaining text.
            if (usage.shaped) {
                ViewUtils.hide(
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedThisMobileUsage),
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedOtherDevicesUsage),
                    requireView().findViewById<View>(R.id.usageSeparator),
                    requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
                    requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
                    requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView)
                )
                ViewUtils.show(
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedThisDeviceView),
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedOtherDeviceView),
                    requireView().findViewById<TextView>(R.id.sharedShapedUsageDaysRemaining)
                )

                showSharedShapedUsageView(
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedThisDeviceView),
                    getString(R.string.shared_shaped_data_this_device_text),
                    getString(R.string.percentage, sharedUsageViewVO.currentDeviceDataUsedPercentage.toInt()),
                    getString(
                        R.string.service_summary_shared_data_used,
                        sharedUsageViewVO.currentDeviceDataUsed.roundToInt()
                    )
                )
                showSharedShapedUsageView(
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedOtherDeviceView),
                    getString(R.string.shared_shaped_data_other_device_text),
                    getString(
                        R.string.percentage,
                        sharedUsageViewVO.otherDevicesDataUsedPercentage.toInt()
                    ),
                    getString(
                        R.string.service_summary_shared_data_used,
                        sharedUsageViewVO.otherDevicesDataUsed.roundToInt()
                    )
                )


                // daysRemaining both picks the plural form and fills the number.
                requireView().findViewById<TextView>(R.id.sharedShapedUsageDaysRemaining).apply {
                    text =
                        resources.getQuantityString(
                            R.plurals.dashboard_postpaid_card_speed_resets,
                            usage.daysRemaining,
                            usage.daysRemaining
                        )
                }
            } else {
                // Non-shaped usage hides the shaped cards and the data-only view, and shows the
                // two non-shaped cards, the separator and the data and days bars.
                ViewUtils.hide(
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedThisDeviceView),
                    requireView().findViewById<SharedShapedUsageView>(R.id.sharedShapedOtherDeviceView),
                    requireView().findViewById<TextView>(R.id.sharedShapedUsageDaysRemaining),
                    requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView)
                )
                ViewUtils.show(
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedThisMobileUsage),
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedOtherDevicesUsage),
                    requireView().findViewById<View>(R.id.usageSeparator),
                    requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
                    requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView)
                )
                // This device uses the dark primary colour and other devices use the plain primary
                // colour, so the two legend swatches can be told apart.
                showSharedNonShapedUsageView(
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedThisMobileUsage),
                    getString(R.string.shared_data_this_device_text),
                    getString(
                        R.string.shared_data_used,
                        sharedUsageViewVO.currentDeviceDataUsed.roundToInt()
                    ),
                    ContextCompat.getColor(
                        requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedThisMobileUsage).context,
                        R.color.primary_color_dark
                    )
                )
                showSharedNonShapedUsageView(
                    requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedOtherDevicesUsage),
                    getString(R.string.shared_data_other_devices_text),
                    getString(
                        R.string.shared_data_used,
                        sharedUsageViewVO.otherDevicesDataUsed.roundToInt()
                    ),
                    ContextCompat.getColor(
                        requireView().findViewById<SharedNonShapedUsageView>(R.id.sharedNonShapedOtherDevicesUsage).context,
                        R.color.primary_color
                    )
                )
                UsageUtils.showUsageBars(
                    sharedUsageViewVO, requireView().findViewById<UsageDisplayView>(
                        R.id.postpaidDataUsageView
                    ), requireView().findViewById<UsageDisplayView>(
                        R.id.postpaidDaysUsageView
                    ), true, true
                )
            }
            // The third argument is the negation of isLowestDavinciDataTier, so it is true for any
            // tier above the lowest.
            UsageUtils.setFindMoreInfoOnClickListener(
                requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView),
                usage.shaped,
                !CustomerHoldingsHelper.isLowestDavinciDataTier(
                    this,
                    service
                ),
                service.davinci, service.serviceId, omnitureHelper
            )
        } ?: handleUsageServiceErrorView(null)
        // Called on every path, so content shows even after the error branch.
        showContent()
    }

    /**
     * Hides the usage error panel and shows the four single-service usage views.
     */
    private fun usageViewsVisibility() {
        requireView().findViewById<InlinePanelRefreshView>(R.id.usageErrorView).hide()
        ViewUtils.show(
            requireView().findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
            requireView().findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
            requireView().findViewById<UsageDataView>(R.id.usageDataOnlyView),
            requireView().findViewById<InformationPanelView>(R.id.findMoreInfoView)
        )
        showContent()
    }

    /**
     * Sets the name, amount text and swatch colour on one non-shaped card.
     */
    private fun showSharedNonShapedUsageView(
        sharedUsageDisplay: SharedNonShapedUsageView, serviceNameText: String,
        sharedDataUsedText: String, color: Int
    ) {
        sharedUsageDisplay.setServiceNameText(serviceNameText)
        sharedUsageDisplay.setSharedDataUsedText(sharedDataUsedText)
        sharedUsageDisplay.setColorViewColor(color)
    }

    /**
     * Sets the header, percentage and sub text on one shaped card.
     */
    private fun showSharedShapedUsageView(
        sharedUsageTextView: SharedShapedUsageView, header: String,
        percentage: String, serviceSubText: String
    ) {
        sharedUsageTextView.setSharedHeader(header)
        sharedUsageTextView.setSharedPercentage(percentage)
        sharedUsageTextView.setSharedServiceSubText(serviceSubText)
    }

    /**
     * The observer is attached before the first forced load, so its LOADING state is seen. The
     * manage-features heading is shown on every load, but the progress bar appears only while no
     * error panel, last-updated line or suspend message is visible. In practice this means the bar
     * shows on the first load only.
     */
    private fun initAndLoadExtrasViewModel() {
        offersViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it?.status) {

                Status.LOADING -> {
                    requireView().findViewById<TextView>(R.id.manageFeature).show()
                    if ((requireView().findViewById<InlinePanelRefreshView>(
                            R.id.addOnsMainContainerCardErrorView
                        ).visibility != View.VISIBLE)
                        && (requireView().findViewById<LastUpdatedStatusView>(
                            R.id.addOnsLastUpdatedView
                        ).visibility != View.VISIBLE)
                        && (requireView().findViewById<TextView>(R.id.manageFeatureSuspendMessage).visibility != View.VISIBLE)
                    ) {
                        requireView().findViewById<GradientLoadingBar>(R.id.addonsProgress).show()
                    }

                }
                // LOADED with null data goes to handleExtrasErrorView(null), which hides the
                // progress bar and spinner but shows no panel.
                Status.LOADED ->
                    it.data?.let { mediaOffers -> showExtrasContent(mediaOffers) }
                        ?: run {
                            Logger.debug("MediaOffers are null")
                            handleExtrasErrorView(null)
                        }
                Status.FAILED -> {
                    Logger.debug("Failed loading mediaOffers")
                    handleExtrasErrorView(it.exception)
                }
                else -> {
                }
            }
        })

        offersViewModel.loadData(null, true)
    }

    /**
     * Called only on LOADED. It hides the spinner and progress bar, fills the last-updated line
     * (showing it only for an active service), then rebuilds the icons for this service.
     */
    private fun showExtrasContent(mediaOffers: MediaOffers) {
        requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
            .stopRefreshing()
        requireView().findViewById<GradientLoadingBar>(R.id.addonsProgress).hide()
        requireView().findViewById<LastUpdatedStatusView>(R.id.addOnsLastUpdatedView)
            .setLastUpdatedText(
                mediaOffers.getServiceLastUpdatedText(requireContext()),
                mediaOffers.isLongCacheData
            )
        if (!serviceSuspended)
            requireView().findViewById<LastUpdatedStatusView>(R.id.addOnsLastUpdatedView).show()

        // When filterByService returns null, the grid is not rebuilt and icons from an earlier
        // load stay.
        mediaOffers.filterByService(
            service.serviceId
        )?.let { setupMediaAddOnsView(it) }

        // Checked after the rebuild. A non-empty grid reveals the add-ons frame. An empty one
        // shows the no-offers message, unless the service is suspended.
        if (requireView().findViewById<GridLayout>(R.id.addOnsContainer).childCount != 0)
            requireView().findViewById<FrameLayout>(R.id.addons).show()
        else {
            if (!serviceSuspended)
                requireView().findViewById<TextView>(R.id.noMediaOffersMessage).show()

        }
    }

    /**
     * Maps the four supported add-on type strings to their icons. initAddOnsView looks up with !!,
     * so only these four types may reach it.
     */
    private val mediaAddOnsIconsMap = mutableMapOf<String, Int>()
    private fun fillMediaIconsMap() {
        mediaAddOnsIconsMap.clear()
        mediaAddOnsIconsMap["NETFLIX"] = R.drawable.ic_netflix
        mediaAddOnsIconsMap["KAYO"] = R.drawable.ic_kayo
        mediaAddOnsIconsMap["FOXTEL_NOW"] = R.drawable.ic_foxtel_now
        mediaAddOnsIconsMap["LIVE_SPORTS_PASS"] = R.drawable.ic_live_sports_pass
    }

    /*
    * Adding addons view into container after successful data entitlement (current subscription) and offers (all available offers) API calls
    * */
    private fun setupMediaAddOnsView(mediaOffersCollection: MediaOffersCollection) {
        // The map, the list of drawn types and the grid are all reset on each call, so a reload
        // does not duplicate icons.
        fillMediaIconsMap()
        showedAddOnViews.clear()
        requireView().findViewById<GridLayout>(R.id.addOnsContainer).removeAllViews()
        // Entitlements are drawn before offers. Because initAddOnsView skips a type already drawn,
        // an add-on the user already has shows once as active and its matching offer is dropped.
        // Only the four mapped types are drawn.
        mediaOffersCollection.entitlements.forEach {
            if (it.type == "NETFLIX" || it.type == "KAYO" || it.type == "FOXTEL_NOW" || it.type == "LIVE_SPORTS_PASS")
                initAddOnsView(it.type, it.displayName, it.name, true, it.url)
        }

        mediaOffersCollection.mediaOffers.forEach {
            if (it.type == "NETFLIX" || it.type == "KAYO" || it.type == "FOXTEL_NOW" || it.type == "LIVE_SPORTS_PASS")
                initAddOnsView(it.type, it.displayName, it.name, false)
        }
    }

    /**
     * Types already drawn in the current rebuild. It is cleared at the start of
     * setupMediaAddOnsView.
     */
    private val showedAddOnViews = ArrayList<String>()
    private fun initAddOnsView(
        type: String,
        displayName: String,
        subscriptionName: String,
        isActive: Boolean,
        url: String = ""
    ) {
        // Draws at most one icon per type. A later duplicate only re-shows the grid.
        if (showedAddOnViews.filter { it == type }.isEmpty()) {
            // Active add-ons use the active style and a white icon tint, while offers use the
            // available style.
            val style = if (isActive) R.style.ActiveAddon else R.style.AvailableAddon
            val addonsView =
                IconWithCircleView(requireContext(), null, R.attr.iconWithCircleStyle, style).apply {
                    setText(displayName)
                    // Safe only because callers filter to the four keys that fillMediaIconsMap
                    // puts in.
                    setImage(mediaAddOnsIconsMap[type]!!)
                    if (isActive)
                        setImageColorFilter(Color.WHITE)
                    //check if services are suspended or not
                    if (!serviceSuspended) {
                        // active add-ons with their own url open it, all others open the hub
                        val link = if (isActive && url.isNotEmpty()) url else resources.getString(
                            R.string.hub_url
                        )
                        // Click handlers are only attached when the service is not suspended, so
                        // the icons of a suspended service do nothing. A tap opens the add-on
                        // sheet, whose action button opens the link.
                        setOnClickListener(AddOnClickListener(Ref.ObjectRef<String>().apply { element = link },
                            this@SubscriptionMobileServiceDetailFragment, isActive, displayName, type, url, subscriptionName))
                    }
                }
            // Every icon gets the same fixed width and height from dimension resources.
            addonsView.setLayoutParams(
                LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.addon_item_width),
                    resources.getDimensionPixelSize(R.dimen.addon_item_height)
                )
            )
            requireView().findViewById<GridLayout>(R.id.addOnsContainer).addView(addonsView)
            // The selected state also marks the icon as active.
            addonsView.isSelected = isActive
            showedAddOnViews.add(type)
        }
        requireView().findViewById<GridLayout>(R.id.addOnsContainer).show()
    }

    /**
     * Reports the retry tap and reloads offers with the view model's default arguments.
     */
    private fun retryExtras() {
        omnitureHelper.reportClick(
            null,
            null,
            "Mobile Summary",
            getString(R.string.retry),
            getString(R.string.retry),
            StringUtils.sha1(service.serviceId)
        )
        offersViewModel.loadData()
    }

    /**
     * Always hides the swipe spinner and the add-ons progress bar first, so a failed load never
     * leaves them running.
     */
    private fun handleExtrasErrorView(exception: Failure?) {
        requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
            .stopRefreshing()
        requireView().findViewById<GradientLoadingBar>(R.id.addonsProgress).hide()
        // For a suspended service, failures are neither reported nor shown. Only the progress bar
        // and the refresh spinner are hidden.
        if (!serviceSuspended) {
            // The analytics label is the network message only for a network connection failure,
            // and the general message for anything else, including null.
            omnitureHelper.reportError(
                "Mobile Summary", null,
                errorLabel = if (exception is Failure.NetworkConnection) {
                    getString(
                        R.string.subscription_mobile_no_internet_connection_error_message
                    )
                } else {
                    getString(R.string.subscription_mobile_error_message)
                }
            )
            // With a null exception (a load that returned no data), only the progress bar and the
            // refresh spinner are hidden and the error is reported. No error panel appears.
            exception?.let {
                Logger.error(it.error, "")
                // A network failure sets only the network error type. Any other failure sets the
                // server type and also sets the server heading and description.
                if (exception is Failure.NetworkConnection) {
                    requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
                        .setErrorType(
                            InlinePanelRefreshView.ErrorType.NETWORK
                        )
                } else {
                    requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
                        .setErrorType(
                            InlinePanelRefreshView.ErrorType.SERVER
                        )
                    requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
                        .errorTitle = getString(R.string.inline_fullscreen_refresh_view_server_error_heading)
                    requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
                        .errorMessage = getString(R.string.inline_refresh_view_server_error_description)
                }
                // Showing the error panel hides the last-updated line. Because both views are
                // checked in the LOADING branch, the next retry does not show the progress bar.
                requireView().findViewById<InlinePanelRefreshView>(R.id.addOnsMainContainerCardErrorView)
                    .show()
                requireView().findViewById<LastUpdatedStatusView>(R.id.addOnsLastUpdatedView)
                    .hide()
            }
        }
    }

    /**
     * Name this screen reports for app tracking.
     */
    override fun getAppTrackingPageName(): String {
        return "postpaid_service_details"
    }

    /**
     * Layout that provides every view id looked up in this fragment.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_subscription_mobile_service_detail
    }
}
