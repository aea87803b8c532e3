/*
 * Shows the offers screen to a signed-out user, built on the login screen base class. When the
 * view is created it hides the signed-in loyalty views, shows the quick actions, stops the loyalty
 * icon animation and asks for CMS content under the offers prefix. When that content arrives
 * through onCmsContentsLoaded, the reader is stored and the offers section is built from feature
 * toggles: the loyalty carousel, the greeting line and the Adobe banner. Tapping a carousel item
 * opens login, and each resume reports a page load.
 */
package com.symetia.android.myt.offers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.login.LoginFragment
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.isTablet
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

import java.util.Calendar

class OffersUnAuthFragment : LoginFragment() {

    companion object {
        const val OFFERS_THANKS_FEATURE_TOGGLE = "offers_thanks_toggle"
        const val OFFERS_LOYALTY_FEATURE_TOGGLE = "offers_loyalty"
        /**
         * Passed to loadCmsWithPrefixes, so only CMS keys starting with this prefix are requested
         * for this screen.
         */
        const val OFFERS_CMS_KEY_PREFIX = "offers_"
        const val OFFERS_CUSTOM_TAB_REQUEST_CODE = 1001
    }

    /**
     * Set in onCreate, which runs before any view callback, so the banner setup in
     * showOffersSectionContent can rely on it being set.
     */
    lateinit var adobeTargetViewModel: AdobeTargetViewModel

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.offers_title)
    }

    override fun getAppTrackingPageName(): String =
        "offers_unauth"

    override fun getQuickActionItemsLayout(): Int =
        R.layout.fragment_offers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps one instance per fragment across configuration changes, built
        // by the inherited factory.
        adobeTargetViewModel = ViewModelProviders.of(this, viewModelFactory).get(AdobeTargetViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling the base, so the offers item is already set while the base view
        // setup runs.
        selectedNavItem = NavMenu.OFFERS
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.preLoginTitle).setPadding(0,
                resources.getDimensionPixelOffset(R.dimen.unauth_prelogin_top_bottom_margin), 0, 0)

        // Logged-in loyalty views are not shown to unauthenticated users
        val offersLoadingGroup = arrayOf<View>(view.findViewById<TextView>(R.id.quickActionsHeading),
                view.findViewById<GradientLoadingBar>(R.id.loyaltyProgress),
                view.findViewById<Group>(R.id.loyaltyDescriptionGroup),
                view.findViewById<Group>(R.id.loyaltyGroup),
                view.findViewById<Group>(R.id.notEnrolledCtaGroup),
                view.findViewById<ButtonView>(R.id.loyaltyPointsAndBenefitsCta))
        ViewUtils.hide(*offersLoadingGroup)

        val offersQuickActionGroup = view.findViewById<Group>(R.id.quickActionItems)
        offersQuickActionGroup.show()

        // The tablet layout has two inline animations and the phone layout one; the tablet branch
        // uses !!, so a missing view there throws, while the phone branch skips a missing view.
        if (requireContext().isTablet()) {
            val loyaltyLoggedInlineGroup = arrayOf<View>(view.findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineRight)!!,
                    view.findViewById<LottieAnimationView>(R.id.loyaltyLoggedInlineLeft)!!)
            ViewUtils.hide(*loyaltyLoggedInlineGroup)
        } else {
            view.findViewById<LottieAnimationView>(R.id.loyaltyLoggedInline)?.hide()
        }

        view.findViewById<LottieAnimationView>(R.id.loyaltyAnimationIcon).cancelAnimation()

        view.findViewById<TextView>(R.id.preLogInMessage).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_symetia_plus, 0, 0, 0)
        view.findViewById<TextView>(R.id.preLogInMessage).compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.xx_small)

        // The loaded content comes back through onCmsContentsLoaded below.
        loadCmsWithPrefixes(OFFERS_CMS_KEY_PREFIX)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        // Stored on the base before the section is built from it.
        this.cmsContentReader = cmsContentReader
        showOffersSectionContent()
    }

    private fun showOffersSectionContent() {
        // Read once so the carousel setup and the carousel group visibility at the end use the
        // same toggle value.
        val isLoyaltyEnabled = isFeatureEnabled(OFFERS_LOYALTY_FEATURE_TOGGLE)

        if (isLoyaltyEnabled) {
            OffersUtil.showLoyaltyCarousel(requireContext(),
                    requireView().findViewById(R.id.carouselPager),
                    requireView().findViewById(R.id.carouselPagerTablet),
                    R.raw.offers_loyalty_not_logged_in, omnitureHelper) { _, _, _ ->
                onOffersItemClicked()
            }
        }

        // The greeting comes from the current time, is lowercased and is placed into a format
        // string that takes no user name.
        if (isFeatureEnabled("offers_feed")) {
            requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView).text = resources.getString(R.string.offers_greeting_message_without_username,
                    OffersUtil.getGreetingMessage(requireContext(), Calendar.getInstance()).toLowerCase())
            requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView).show()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.offersGreetingView).hide()
        }

        // The thanks group is hidden every time the section is built.
        requireView().findViewById<Group>(R.id.thanksGroup).hide()

        OffersUtil.initAdobeBannerView(this, adobeTargetViewModel,
                omnitureHelper, requireView().findViewById<ImageView>(R.id.bannerView))
        val offersContentGroup = arrayOf<View>(
                requireView().findViewById<Group>(R.id.loyaltyCarouselGroup)
        )
        // The carousel group is visible only when the loyalty toggle is on, which matches whether
        // the carousel was filled above.
        ViewUtils.setVisibility(isLoyaltyEnabled, *offersContentGroup)
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume, not only the first, so each return to the screen counts as a
        // load.
        omnitureHelper.reportLoad(null, resources.getString(R.string.offers_title))
    }

    private fun onOffersItemClicked() {
        // Every carousel tap leads here and ignores which item was tapped, since a signed-out user
        // must log in first.
        launchLoginActivity()
    }

}
