/*
 * Builds the offers screen from CMS text loaded under the "offers_" prefix: a loyalty section, a
 * greeting with a services carousel, and an Adobe banner. onCreate creates five view models and
 * watches the SSO URL. onViewCreated requests CMS content. onCmsContentsLoaded stores the reader,
 * then builds the loyalty section and after it the greeting feed. Every CTA and carousel tap goes
 * through onOffersItemClicked, which reports the click and requests an SSO URL. The SSO observer
 * then opens a custom tab. The join-now tab returns request code 1001, and onActivityResult uses
 * it to reload loyalty details. The current user from userAccountManager is shared state: its
 * customerHoldings is read here, and written once the services load finishes.
 */
package com.symetia.android.myt.offers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.serviceplan.CardType
import com.symetia.android.myt.serviceplan.ServicesDashboardCardDataHelper
import com.symetia.android.myt.serviceplan.ServicesViewModel
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.usage.MobileUsageServiceViewModel
import com.symetia.android.myt.usage.UsageUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.util.loadCustomTabForResult
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.isTablet
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils
import java.util.Calendar

/**
 * Every view is fetched with requireView().findViewById at the moment it is used. Any method that
 * touches views therefore has to run while the fragment's view exists, or requireView throws.
 */
class OffersFragment : BaseFragment() {

    /**
     * Its ssoUrl LiveData is observed once, in onCreate. Every click routed through
     * onOffersItemClicked ends in requestSSOUrl on this model.
     */
    lateinit var mobileToWebViewModel: MobileToWebViewModel
    /**
     * Its liveData is observed in showOffersSectionContent. loadData is called with the user's
     * contactUUID in three places: plainly there, and with refresh = true from the error CTA and
     * from onActivityResult.
     */
    lateinit var loyaltyDetailsViewModel: LoyaltyDetailsViewModel
    /**
     * Only handed to OffersUtil.initAdobeBannerView, which drives the banner at the end of
     * showOffersSectionContent.
     */
    lateinit var adobeTargetViewModel: AdobeTargetViewModel
    /**
     * Used only when the current user has no customerHoldings yet; its LOADED result is then
     * stored on that user.
     */
    lateinit var servicesViewModel: ServicesViewModel
    /**
     * After loadData, its liveDataUsageHashMap is read by service or data pool id to find the
     * LiveData to observe.
     */
    lateinit var mobileUsageViewModel: MobileUsageServiceViewModel

    /**
     * Holds CMS keys and feature toggle names. onOffersItemClicked resolves the three link keys to
     * URLs through cmsContentReader. The toggle names go to isFeatureEnabled.
     */
    companion object {
        /**
         * Besides being looked up as a CMS key, its value travels back as SsoUrl.key. That is how
         * handleMobileToWebSSOLoadedState chooses the tab that reports a result.
         */
        private const val OFFERS_LOYALTY_JOIN_NOW_CTA_LINK =
            "offers_loyalty_joinnow_cta_url"
        /**
         * Unlike the other two link keys it is not private, so code outside this class can use it.
         * Inside the class only the learn-more button passes it.
         */
        const val OFFERS_LOYALTY_LEARN_MORE_CTA_LINK =
            "offers_loyalty_learnmore_cta_url"
        private const val OFFERS_LOYALTY_ENROLLED_CTA_LINK =
            "offers_loyalty_enrolled_cta_url"
        /**
         * When this toggle is off, showGreetingsFeedSection loads no services and turns off the
         * services CTA, header, list and greeting views.
         */
        const val OFFERS_FEED_FEATURE_TOGGLE = "offers_feed"
        /**
         * Read on each LOADED loyalty result. On selects handleLoyaltyDetailsLoadedState with its
         * tier handling; off selects handleLoyaltyDetailsLoadedStateWhenToggleOff.
         */
        const val OFFERS_LOYALTY_H2_TOGGLE = "offers_loyalty_h2"
    }

    /**
     * Uses the same string resource as the page name reported in onResume and in click analytics.
     */
    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.offers_title)
    }

    override fun getAppTrackingPageName(): String = "offers"

    override fun getLayoutResourceId(): Int = R.layout.fragment_offers

    /**
     * The observer is registered with the fragment as lifecycle owner, not the view's. One
     * observer therefore serves for the fragment's whole life, even if its view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobileToWebViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        loyaltyDetailsViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoyaltyDetailsViewModel::class.java)
        adobeTargetViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(AdobeTargetViewModel::class.java)
        servicesViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ServicesViewModel::class.java)
        mobileUsageViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MobileUsageServiceViewModel::class.java)
        // LOADING shows the loading screen, LOADED hands the data on, and FAILED only restores the
        // content. A null resource or status is ignored.
        mobileToWebViewModel.ssoUrl.observe(this, Observer<Resource<MobileToWebViewModel.SsoUrl>> {
            val status = it?.status ?: return@Observer
            when (status) {
                Status.LOADING -> showLoadingScreen()
                // A LOADED result without data returns early and opens nothing.
                Status.LOADED -> handleMobileToWebSSOLoadedState(it.data ?: return@Observer)
                Status.FAILED -> showContent()
                else -> {}
            }
        })
    }

    /**
     * The CMS callback builds sections through requireView, which throws when there is no view.
     * For that reason the request is made only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All the link keys in the companion object begin with this prefix, so their URLs are
        // among the content loaded.
        loadCmsWithPrefixes("offers_")
    }

    /**
     * The reader must be stored before either section is built. Both sections attach click
     * handlers that call onOffersItemClicked, and that method reads cmsContentReader.
     */
    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        this.cmsContentReader = cmsContentReader
        showOffersSectionContent()
        showGreetingsFeedSection()
    }

    /**
     * Runs on every resume, so the page load is reported again after the user comes back from a
     * custom tab.
     */
    override fun onResume() {
        super.onResume()
        val pageTitle = resources.getString(R.string.offers_title)
        omnitureHelper.reportLoad(screenName = pageTitle)
    }

    /**
     * Does nothing when cmsKey is null. Otherwise it resolves the URL from CMS and reports an
     * exitLink click with that URL as destination. It then asks for an SSO URL, which arrives
     * later through the observer set in onCreate. If the lookup yields null, the null filter drops
     * the destination entry, so the report carries an empty map.
     */
    private fun onOffersItemClicked(cmsKey: String?, actionName: String, componentName: String) {
        cmsKey?.let {
            val url = cmsContentReader.get(it)
            val pageName = getString(R.string.offers_title)
            val map = HashMap<String, String?>()
            map["pageInfo.destinationURL"] = url
            omnitureHelper.reportClick(
                actionType = "exitLink",
                screenName = pageName,
                componentName = componentName,
                actionName = actionName,
                additionalData = map.filterValues { it != null }.mapValues { it.value!! }
            )
            // The CMS key is passed along with the URL so it comes back in SsoUrl.key.
            // handleMobileToWebSSOLoadedState uses it to tell join-now apart from other links.
            mobileToWebViewModel.requestSSOUrl(key = it, url = url)
        }
    }

    private fun showGreetingsFeedSection() {
        if (isFeatureEnabled(OFFERS_FEED_FEATURE_TOGGLE)) {
            // Holdings already on the user are used directly. Otherwise the observer is attached
            // first, then the load starts. Its LOADED handler stores the holdings on the user, so
            // later calls here take the first branch.
            if (userAccountManager.getCurrentUser()?.customerHoldings != null) {
                showServicesCarousel()
            } else {
                initServiceViewModelObservers()
                servicesViewModel.loadData()
            }
            requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView).show()
            // The greeting depends on the current time from Calendar. It is lowercased for the
            // sentence without a name and used unchanged in the sentence with one. For example,
            // "Good Morning" becomes "good morning" only in the first form.
            val greetingMessage = OffersUtil.getGreetingMessage(requireContext(), Calendar.getInstance())
            val firstPartOfGreetingMessage =
                greetingMessage.toLowerCase()
            var greetingMessageText = resources.getString(
                R.string.offers_greeting_message_without_username, firstPartOfGreetingMessage
            )
            requireView().findViewById<TextView>(R.id.loyaltyDescription)
                .setText(getString(R.string.loyalty_not_enrolled_description))
            requireView().findViewById<TextView>(R.id.thanksTicketsText)
                .setText(getString(R.string.thanks_tickets_description))
            // The `!!` means this path needs a current user, even though the holdings check above
            // allows for none; with no user it throws. A non-empty first name replaces the text
            // built above with the named form.
            if (!userAccountManager.getCurrentUser()!!.firstName.isNullOrEmpty()) {
                // The name is capitalized, so a first name "sam" appears as "Sam".
                greetingMessageText = resources.getString(
                    R.string.offers_greeting_message_with_username,
                    OffersUtil.getGreetingMessage(
                        requireContext(),
                        Calendar.getInstance()
                    ),
                    userAccountManager.getCurrentUser()!!.firstName!!.capitalize()
                )
            }
            requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView)
                .text = greetingMessageText
        } else {
            // With the feed toggle off, services are never loaded and the greeting is never set.
            ViewUtils.setVisibility(
                false,
                requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                requireView().findViewById<TextView>(R.id.servicesHeader),
                requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView),
                requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView)
            )
        }
    }

    /**
     * Chooses between a loaded loyalty section, a fixed not-enrolled section for LEGACY users, and
     * a hidden section when the toggle is off. In every case it then attaches the four loyalty
     * click handlers and starts the banner.
     */
    private fun showOffersSectionContent() {
        val loyaltyToggle = isFeatureEnabled("offers_loyalty")
        if (loyaltyToggle) {
            // A null current user also enters this branch, because null is not equal to "LEGACY".
            // loadData then receives a null contact id.
            if ("LEGACY" != userAccountManager.getCurrentUser()?.userType) {
                // Clearing observers first keeps only one observer, even if this method runs more
                // than once. Stacked observers would each redraw the section on every update.
                loyaltyDetailsViewModel.liveData.removeObservers(this)
                loyaltyDetailsViewModel.liveData.observe(
                    this,
                    Observer<Resource<LoyaltyDetailsResponse>> {
                        val status = it?.status ?: return@Observer
                        when (status) {
                            // While loading, every loyalty part is hidden and only the progress
                            // bar is visible.
                            Status.LOADING -> {
                                ViewUtils.hide(
                                    requireView().findViewById<Group>(R.id.loyaltyGroup),
                                    requireView().findViewById<Group>(R.id.notEnrolledCtaGroup),
                                    requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                                    requireView().findViewById<Group>(R.id.loyaltyCarouselGroup),
                                    requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta),
                                    requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
                                )
                                requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).show()
                            }
                            Status.LOADED -> {
                                // A LOADED result without data is handled the same as FAILED.
                                it.data?.let { loyaltyDetailsResponse ->
                                    if (!isFeatureEnabled(OFFERS_LOYALTY_H2_TOGGLE)) {
                                        handleLoyaltyDetailsLoadedStateWhenToggleOff(
                                            loyaltyDetailsResponse
                                        )
                                    } else {
                                        handleLoyaltyDetailsLoadedState(
                                            loyaltyDetailsResponse
                                        )
                                    }
                                } ?: showLoyaltyErrorView()
                            }
                            Status.FAILED -> {
                                showLoyaltyErrorView()
                            }
                            else -> {}
                        }
                    })
                // A plain load, without refresh = true. The retry CTA and onActivityResult pass
                // refresh = true to go past the cache.
                loyaltyDetailsViewModel.loadData(userAccountManager.getCurrentUser()?.contactUUID)
            } else {
                // LEGACY users make no loyalty request. They always see the not-enrolled text, the
                // explore CTA title, and the not-enrolled carousel.
                requireView().findViewById<TextView>(R.id.loyaltyDescription)
                    .setText(getString(R.string.loyalty_not_enrolled_description))
                requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta)
                    .setTitle(getString(R.string.explore_symetia_plus_cta))
                ViewUtils.show(
                    requireView().findViewById<Group>(R.id.loyaltyGroup),
                    requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                    requireView().findViewById<Group>(R.id.loyaltyCarouselGroup),
                    requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta)
                )
                // The carousel content comes from a raw resource. Its taps are routed through
                // onOffersItemClicked with the CMS key, action and component names the carousel
                // supplies.
                OffersUtil.showLoyaltyCarousel(
                    requireContext(),
                    requireView().findViewById(R.id.carouselPager),
                    requireView().findViewById(R.id.carouselPagerTablet),
                    R.raw.offers_loyalty_not_enrolled,
                    omnitureHelper
                ) { cmsKey, actionName, componentName ->
                    onOffersItemClicked(cmsKey, actionName, componentName)
                }
            }
        } else {
            // loyaltyToggle is always false in this branch, so setVisibility receives false for
            // all five views.
            requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).hide()
            ViewUtils.setVisibility(
                loyaltyToggle,
                requireView().findViewById<Group>(R.id.loyaltyGroup),
                requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta),
                requireView().findViewById<Group>(R.id.loyaltyCarouselGroup),
                requireView().findViewById<Group>(R.id.notEnrolledCtaGroup)
            )
        }

        // These four handlers are attached whatever the toggle and user type, even when their
        // views were hidden above.
        requireView().findViewById<ButtonView>(R.id.joinNowCtaButton)
            .setOnClickListener {
                val actionTypeData = getString(R.string.join_now)
                val componentName = getString(R.string.symetia_plus)
                onOffersItemClicked(
                    OFFERS_LOYALTY_JOIN_NOW_CTA_LINK, actionTypeData, componentName
                )
            }
        requireView().findViewById<ButtonView>(R.id.learnMoreCtaButton)
            .setOnClickListener {
                val actionTypeData = getString(R.string.learn_more)
                val componentName = getString(R.string.symetia_plus)
                onOffersItemClicked(
                    OFFERS_LOYALTY_LEARN_MORE_CTA_LINK, actionTypeData, componentName
                )
            }
        requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta)
            .setOnClickListener {
                val actionTypeData = getString(R.string.points_benefits_cta)
                val componentName = getString(R.string.symetia_plus)
                onOffersItemClicked(
                    OFFERS_LOYALTY_ENROLLED_CTA_LINK,
                    actionTypeData,
                    componentName
                )
            }
        // One CTA serves two states. With the "retry" label set by showLoyaltyErrorView, the tap
        // is reported with the alert message and reason. With the "check for updates" label set
        // for cached data, nothing is reported. Both states then reload.
        requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
            .setCtaOnClickListener {
                // The test compares the label currently shown with the retry string resource, so
                // it depends on that exact text having been set.
                if (requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta).ctaLabel == getString(
                        R.string.retry
                    )
                ) {
                    val pageName = getString(R.string.offers_title)
                    val actionTypeData = getString(R.string.retry)
                    val componentName = getString(R.string.symetia_plus)
                    val map = HashMap<String, String?>()
                    map["pageInfo.alertMessage"] = getString(R.string.loyalty_omniture_alert_message)
                    map["pageInfo.alertReason"] = getString(R.string.loyalty_omniture_alert_reason)
                    omnitureHelper.reportClick(
                        screenName = pageName,
                        componentName = componentName,
                        actionName = actionTypeData,
                        additionalData = map.filterValues { it != null }.mapValues { it.value!! }
                    )
                }
                // Reloads the contact's loyalty details past the cache, as after the join-now tab returns.
                loyaltyDetailsViewModel.loadData(userAccountManager.getCurrentUser()?.contactUUID, refresh = true)
            }
        // Runs in every branch, so the banner is set up even when the loyalty section is hidden.
        OffersUtil.initAdobeBannerView(
            this, adobeTargetViewModel,
            omnitureHelper, requireView().findViewById(R.id.bannerView)
        )
    }

    /**
     * Called only when the user has no cached holdings. Removing observers first means repeated
     * calls leave a single observer.
     */
    private fun initServiceViewModelObservers() {
        servicesViewModel.liveData.removeObservers(this)
        servicesViewModel.liveData.observe(this, Observer<Resource<CustomerHoldings>> {
            val status = it?.status ?: return@Observer
            when (status) {
                Status.LOADING -> showLoadingScreen()
                Status.LOADED -> {
                    // Must happen before showServicesCarousel, which reads customerHoldings with
                    // `!!`.
                    userAccountManager.getCurrentUser()?.customerHoldings = it.data
                    showContent()
                    showServicesCarousel()
                }
                // A failed load leaves the greeting untouched and hides the services pieces and
                // the usage alert.
                Status.FAILED -> {
                    showContent()
                    ViewUtils.setVisibility(
                        false,
                        requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                        requireView().findViewById<TextView>(R.id.servicesHeader),
                        requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView),
                        requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Requires the current user's customerHoldings to be non-null because of the `!!`. The helper
     * builds the cards from the holdings, filtered by the toggle map.
     */
    private fun showServicesCarousel() {
        // linkedMapOf keeps the entries in the order they are put in.
        val serviceTypeToggleMap = linkedMapOf<String, Boolean>()
        serviceTypeToggleMap["legacy_services_all"] =
            isFeatureEnabled("legacy_services_all")
        serviceTypeToggleMap["legacy_service"] =
            isFeatureEnabled("legacy_service")
        serviceTypeToggleMap["legacy_bundle_service"] =
            isFeatureEnabled("legacy_bundle_service")
        // Hardware cards are always excluded on this tab, whatever any toggle says.
        serviceTypeToggleMap["services_add_hardware"] = false
        val servicesData: List<ServicesCarouselModel>? =
            ServicesDashboardCardDataHelper.getServicesDataForOffersTab(
                userAccountManager.getCurrentUser()?.customerHoldings!!, serviceTypeToggleMap
            )
        // Both a null list and an empty list turn off the CTA, header and carousel.
        if (servicesData.isNullOrEmpty()) {
            ViewUtils.setVisibility(
                false,
                requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                requireView().findViewById<TextView>(R.id.servicesHeader),
                requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView)
            )
        } else {
            ViewUtils.setVisibility(
                true,
                requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                requireView().findViewById<TextView>(R.id.servicesHeader),
                requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView)
            )
            // The same layout manager instance is attached to the RecyclerView and captured by the
            // click listener, which uses it to scroll.
            val layoutManager =
                CircularServicesLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Every tap first scrolls the tapped card into position. The four mobile card types
            // then load usage. Any other type shows the alert OffersUtil gives for it, or hides
            // the alert and the progress bar when there is none. The progress bar is the same
            // loyaltyProgress view the loyalty section uses.
            val clickListener = { position: Int, servicetype: CardType ->
                layoutManager.smoothScrollToPosition(
                    requireView().findViewById(R.id.servicesRecyclerView), null,
                    position
                )
                when (servicetype) {
                    CardType.SUBSCRIPTION_MOBILE,
                    CardType.SHARED_SUBSCRIPTION_MOBILE,
                    CardType.POSTPAID_MOBILE,
                    CardType.SHARED_POSTPAID_MOBILE -> {
                        retrieveUsageForServiceSelected(servicesData[position])
                    }
                    else -> {
                        // first is the string resource for the message and second is the alert
                        // icon.
                        val alertPair = OffersUtil.getAlertContentForServiceType(servicesData[position])
                        if (alertPair != null) {
                            requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                                .setMessageText(getString(alertPair.first))
                            requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                                .setAlertIcon(alertPair.second)
                            requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).hide()
                            requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert).show()
                            // Replaces any earlier click handler on the alert with one that does
                            // nothing.
                            requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                                .setOnClickListener { }
                        } else {
                            ViewUtils.hide(
                                requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress),
                                requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert),
                            )
                        }
                    }
                }
            }
            val circularServicesAdapter = CircularServicesAdapter(this, servicesData, clickListener)
            requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView)?.layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView)?.adapter =
                circularServicesAdapter
            // navigateWithClearStack is given servicesDest as the target.
            requireView().findViewById<ButtonView>(R.id.servicesCtaButton).setOnClickListener {
                findNavController().navigateWithClearStack(R.id.servicesDest)
            }
            // The list is known to be non-empty here, so the first card is shown as if tapped when
            // the carousel first appears: only a mobile card loads usage.
            clickListener(0, servicesData[0].cardType)
        }
    }

    /**
     * Works out the id and the davinci and data pool flags for the selected card. It then starts
     * the usage load and observes the LiveData the view model keeps for that id. The progress bar
     * is shown and the usage alert hidden before loading.
     */
    private fun retrieveUsageForServiceSelected(serviceData: ServicesCarouselModel) {
        requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).show()
        requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert).hide()
        var isDavinci: Boolean
        var serviceOrDataPoolId: String?
        var isDataPool = false
        // A data pool uses its own id and takes the davinci flag from its first service, so an
        // empty services list throws. A single service uses groupById when davinci and serviceId
        // otherwise. For example, a davinci service with groupById "G1" and serviceId "S1" loads
        // usage for "G1".
        when (serviceData.data) {
            is DataPoolVO -> {
                val dataPoolVO = serviceData.data
                serviceOrDataPoolId = dataPoolVO.id
                isDavinci = dataPoolVO.services[0].davinci
                isDataPool = true
            }
            else -> {
                // Any card data that is not a DataPoolVO must be a Service, or this cast throws
                // ClassCastException.
                val service = serviceData.data as Service
                isDavinci = service.davinci
                serviceOrDataPoolId = if (isDavinci) service.groupById else service.serviceId
            }
        }
        // A null id skips both loading and observing.
        serviceOrDataPoolId?.let { id ->
            mobileUsageViewModel.loadData(
                id,
                UsageUtils.getMobileUsageQueryParamsMap(id, isDataPool, isDavinci),
                false
            )
            // The map entry is read only after loadData, so the entry for this id can exist by
            // then. With no entry, nothing is observed. Removing old observers means tapping the
            // same card again does not stack observers.
            val mutableLiveData = mobileUsageViewModel.liveDataUsageHashMap[id]
            if (mutableLiveData != null) {
                mutableLiveData.removeObservers(this)
                // The observer receives everything launchServiceSummary takes, plus the data pool
                // flag.
                mutableLiveData.observe(this, RetrieveUsageObserver(this, serviceData, isDavinci, isDataPool, id))
            }
        }
    }

    /**
     * Only davinci services navigate; for the rest this does nothing. For a shared data pool, the
     * first service in the pool supplies the service id. The bundle pairs that service's serviceId
     * with the serviceId passed in.
     */
    fun launchServiceSummary(
        isDavinci: Boolean,
        isShared: Boolean,
        serviceId: String,
        serviceData: ServicesCarouselModel
    ) {
        if (isDavinci) {
            val navController = findNavController()
            val service = if (isShared) {
                val dataPoolVO = serviceData.data as DataPoolVO
                dataPoolVO.services[0]
            } else {
                serviceData.data as Service
            }
            navController.navigateWithAnim(
                R.id.subscriptionMobileServiceDetailDest,
                FragmentUtil.createBundle(service.serviceId, serviceId)
            )
        }
    }

    /**
     * The loading screen shown by the observer is cleared before the tab opens.
     */
    private fun handleMobileToWebSSOLoadedState(ssoUrl: MobileToWebViewModel.SsoUrl) {
        showContent()
        if (ssoUrl.key == OFFERS_LOYALTY_JOIN_NOW_CTA_LINK) {
            // Request code 1001 reloads the loyalty details in onActivityResult
            loadCustomTabForResult(ssoUrl.url, 1001)
        } else {
            requireContext().loadCustomTab(ssoUrl.url)
        }
    }

    /**
     * Builds the loyalty section when the H2 toggle is on. Opted-in users get the thanks carousel,
     * the animations, and tier-specific texts and carousels taken from the first account. A tier
     * other than MEMBER, SILVER or GOLD makes no tier-specific changes. Others get the
     * not-enrolled content. The last two lines run in both cases.
     */
    private fun handleLoyaltyDetailsLoadedState(loyaltyDetailsResponse: LoyaltyDetailsResponse) {
        requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).hide()
        if (loyaltyDetailsResponse.loyaltyDetails.individual.optedIn) {
            val thanksTicketsToggle = isFeatureEnabled("offers_thanks_toggle")
            val thanksGroup = requireView().findViewById<Group>(R.id.thanksGroup)
            OffersUtil.showThanksCarousel(
                requireContext(),
                thanksTicketsToggle,
                thanksGroup,
                requireView().findViewById(R.id.thanksTicketsRecyclerView),
                requireView().findViewById(R.id.thanksViewPager),
                omnitureHelper
            ) { cmsKey, actionName, componentName ->
                onOffersItemClicked(cmsKey, actionName, componentName)
            }
            // Tablet layouts animate a left and a right view, and phones animate a single one. The
            // safe calls skip views that are not in the current layout.
            if (requireContext().isTablet()) {
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineLeft)
                    ?.playAnimation()
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineRight)
                    ?.playAnimation()
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInline)
                    ?.playAnimation()
            }

            // Only the first account is read, so an empty accounts list throws here.
            when (loyaltyDetailsResponse.loyaltyDetails.accounts[0].tier) {

                "MEMBER" -> {
                    requireView().findViewById<TextView>(R.id.thanksTicketsHeader)
                        .setText(getString(R.string.symetia_plus_your_benefits))
                    requireView().findViewById<TextView>(R.id.thanksTicketsText)
                        .setText(getString(R.string.thanks_tickets_description_member_tier))
                    ViewUtils.hide(
                        requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                        requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                        requireView().findViewById<TextView>(R.id.loyaltyStatus)
                    )
                    // MEMBER hides the loyalty carousel, while SILVER and GOLD each load their own
                    // carousel resource.
                    requireView().findViewById<Group>(R.id.loyaltyCarouselGroup).hide()
                }
                "SILVER" -> {
                    requireView().findViewById<TextView>(R.id.offersCarouselHeading)
                        .setText(getString(R.string.symetia_plus_your_benefits))
                    requireView().findViewById<TextView>(R.id.thanksTicketsText)
                        .setText(getString(R.string.thanks_tickets_description_silver_tier))

                    ViewUtils.hide(
                        requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                        requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                        requireView().findViewById<TextView>(R.id.loyaltyStatus),
                        requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta),
                        requireView().findViewById<Group>(R.id.notEnrolledCtaGroup)
                    )
                    ViewUtils.show(
                        requireView().findViewById<TextView>(R.id.offersCarouselHeading),
                        requireView().findViewById<Group>(R.id.loyaltyCarouselGroup)
                    )
                    OffersUtil.showLoyaltyCarousel(
                        requireContext(),
                        requireView().findViewById(R.id.carouselPager),
                        requireView().findViewById(R.id.carouselPagerTablet),
                        R.raw.offers_loyalty_enrolled_silver_tier,
                        omnitureHelper
                    ) { cmsKey, actionName, componentName ->
                        onOffersItemClicked(cmsKey, actionName, componentName)
                    }
                }
                "GOLD" -> {
                    requireView().findViewById<TextView>(R.id.offersCarouselHeading)
                        .setText(getString(R.string.symetia_plus_your_benefits))
                    requireView().findViewById<TextView>(R.id.thanksTicketsText)
                        .setText(getString(R.string.thanks_tickets_description_gold_tier))
                    ViewUtils.hide(
                        requireView().findViewById<ButtonView>(R.id.servicesCtaButton),
                        requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup),
                        requireView().findViewById<TextView>(R.id.loyaltyStatus),
                        requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta),
                        requireView().findViewById<Group>(R.id.notEnrolledCtaGroup)
                    )
                    requireView().findViewById<Group>(R.id.loyaltyCarouselGroup).show()
                    OffersUtil.showLoyaltyCarousel(
                        requireContext(),
                        requireView().findViewById(R.id.carouselPager),
                        requireView().findViewById(R.id.carouselPagerTablet),
                        R.raw.offers_loyalty_enrolled_gold_tier,
                        omnitureHelper
                    ) { cmsKey, actionName, componentName ->
                        onOffersItemClicked(cmsKey, actionName, componentName)
                    }
                }
            }
            // Cached data reuses the error CTA, labelled "check for updates". The CTA handler
            // reloads on tap without reporting analytics, because the label is not "retry".
            if (loyaltyDetailsResponse.isLongCacheData) {
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
                    .setMessageText(getString(R.string.loyalty_service_cached_message))
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
                    .setCtaText(getString(R.string.check_for_updates))
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta).show()
            }
        } else {
            // Users who have not opted in see the not-enrolled description, CTAs and carousel. The
            // thanks group and the points CTA are hidden.
            requireView().findViewById<TextView>(R.id.loyaltyDescription)
                .setText(getString(R.string.loyalty_not_enrolled_description))
            ViewUtils.show(
                requireView().findViewById<Group>(R.id.notEnrolledCtaGroup),
                requireView().findViewById<Group>(R.id.loyaltyCarouselGroup),
                requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup)
            )
            requireView().findViewById<TextView>(R.id.offersCarouselHeading)
                .setText(resources.getString(R.string.symetia_plus_benefits))
            OffersUtil.showLoyaltyCarousel(
                requireContext(),
                requireView().findViewById(R.id.carouselPager),
                requireView().findViewById(R.id.carouselPagerTablet),
                R.raw.offers_loyalty_not_enrolled,
                omnitureHelper
            ) { cmsKey, actionName, componentName ->
                onOffersItemClicked(cmsKey, actionName, componentName)
            }
            ViewUtils.hide(
                requireView().findViewById<Group>(R.id.thanksGroup),
                requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta)
            )
        }
        // Runs after both branches. It hides the services CTA even if showServicesCarousel made it
        // visible, so the last call to run decides.
        requireView().findViewById<Group>(R.id.loyaltyGroup).show()
        requireView().findViewById<ButtonView>(R.id.servicesCtaButton).hide()
    }

    /**
     * Builds the loyalty section when the H2 toggle is off. There is no tier handling. Opted-in
     * users get the thanks carousel, the enrolled description, the status, and the points CTA,
     * with a single enrolled carousel resource.
     */
    private fun handleLoyaltyDetailsLoadedStateWhenToggleOff(loyaltyDetailsResponse: LoyaltyDetailsResponse) {
        requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress).hide()
        if (loyaltyDetailsResponse.loyaltyDetails.individual.optedIn) {
            val thanksTicketsToggle = isFeatureEnabled("offers_thanks_toggle")
            val thanksGroup = requireView().findViewById<Group>(R.id.thanksGroup)
            OffersUtil.showThanksCarousel(
                requireContext(),
                thanksTicketsToggle,
                thanksGroup,
                requireView().findViewById(R.id.thanksTicketsRecyclerView),
                requireView().findViewById(R.id.thanksViewPager),
                omnitureHelper
            ) { cmsKey, actionName, componentName ->
                onOffersItemClicked(cmsKey, actionName, componentName)
            }
            // Both the not-enrolled CTAs and the loyalty carousel group are hidden. The enrolled
            // carousel is still loaded further down.
            ViewUtils.hide(
                requireView().findViewById<Group>(R.id.notEnrolledCtaGroup),
                requireView().findViewById<Group>(R.id.loyaltyCarouselGroup),
            )
            requireView().findViewById<TextView>(R.id.loyaltyDescription)
                .setText(getString(R.string.loyalty_enrolled_description))
            ViewUtils.show(
                requireView().findViewById<TextView>(R.id.loyaltyStatus),
                requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta),
                requireView().findViewById<View>(R.id.enrolledSeparator)
            )
            if (requireContext().isTablet()) {
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineLeft)
                    ?.playAnimation()
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineRight)
                    ?.playAnimation()
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.loyaltyLoggedInline)
                    ?.playAnimation()
            }
            // Same cached-data notice as the H2 path, which the CTA handler reloads without
            // reporting.
            if (loyaltyDetailsResponse.isLongCacheData) {
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
                    .setMessageText(getString(R.string.loyalty_service_cached_message))
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
                    .setCtaText(getString(R.string.check_for_updates))
                requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta).show()
            }
            OffersUtil.showLoyaltyCarousel(
                requireContext(), requireView().findViewById(R.id.carouselPager),
                requireView().findViewById(R.id.carouselPagerTablet),
                R.raw.offers_loyalty,
                omnitureHelper
            ) { cmsKey, actionName, componentName ->
                onOffersItemClicked(cmsKey, actionName, componentName)
            }
        } else {
            requireView().findViewById<TextView>(R.id.loyaltyDescription)
                .setText(getString(R.string.loyalty_not_enrolled_description))
            ViewUtils.show(
                requireView().findViewById<Group>(R.id.notEnrolledCtaGroup),
                requireView().findViewById<Group>(R.id.loyaltyCarouselGroup)
            )
            requireView().findViewById<TextView>(R.id.offersCarouselHeading)
                .setText(resources.getString(R.string.symetia_plus_benefits))
            OffersUtil.showLoyaltyCarousel(
                requireContext(),
                requireView().findViewById(R.id.carouselPager),
                requireView().findViewById(R.id.carouselPagerTablet),
                R.raw.offers_loyalty_not_enrolled,
                omnitureHelper
            ) { cmsKey, actionName, componentName ->
                onOffersItemClicked(cmsKey, actionName, componentName)
            }
            ViewUtils.hide(
                requireView().findViewById<Group>(R.id.thanksGroup),
                requireView().findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta)
            )
        }
        // Unlike the H2 path, the description group is shown in every case here.
        ViewUtils.show(
            requireView().findViewById<Group>(R.id.loyaltyGroup),
            requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup)
        )
    }

    /**
     * Shown on a failed or empty loyalty result. The not-enrolled carousel is still loaded, so the
     * section keeps content next to the error.
     */
    private fun showLoyaltyErrorView() {
        OffersUtil.showLoyaltyCarousel(
            requireContext(),
            requireView().findViewById(R.id.carouselPager),
            requireView().findViewById(R.id.carouselPagerTablet),
            R.raw.offers_loyalty_not_enrolled,
            omnitureHelper
        ) { cmsKey, actionName, componentName ->
            onOffersItemClicked(cmsKey, actionName, componentName)
        }
        requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
            .setMessageText(getString(R.string.loyalty_service_error_message))
        // The CTA listener checks for this exact retry label to decide whether to report the tap.
        requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta)
            .setCtaText(getString(R.string.retry))
        ViewUtils.show(
            requireView().findViewById<Group>(R.id.loyaltyGroup),
            requireView().findViewById<InformationLabelWithCtaView>(R.id.loyaltyErrorCta),
            requireView().findViewById<Group>(R.id.loyaltyCarouselGroup)
        )
        // Hiding the progress bar here also ends the loading state set in the LOADING branch.
        ViewUtils.hide(
            requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress),
            requireView().findViewById<Group>(R.id.loyaltyDescriptionGroup)
        )
    }

    /**
     * Code 1001 comes only from the join-now tab opened in handleMobileToWebSSOLoadedState.
     * resultCode is not checked, so any return from that tab reloads past the cache.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            loyaltyDetailsViewModel.loadData(userAccountManager.getCurrentUser()?.contactUUID, refresh = true)
        }
    }
}
