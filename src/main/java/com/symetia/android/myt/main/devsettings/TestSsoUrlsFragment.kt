/*
 * Trades a chosen web URL for a single-sign-on URL and opens the result in a custom tab. Each
 * button passes its URL to openSso, which asks MobileToWebViewModel for the SSO link. The ssoUrl
 * observer shows the loading screen while LOADING and, on any other status, restores the content
 * and opens the returned URL. The view model is set before the buttons are wired because openSso
 * reads that lateinit field.
 */
package com.symetia.android.myt.main.devsettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.loadCustomTab
import javax.inject.Inject

/**
 * Only one of the two dashboard URLs is used, picked by whether the environment is production.
 */
const val MYTELSTRA_FN1_URL = "https://fn1.portal.example/app/dashboard"
const val MYTELSTRA_PROD_URL = "https://services.portal.example/app/dashboard"
const val MYACCOUNT_URL = "https://www.portal.example/myaccount/overview"

/**
 * Opened in every environment, unlike the dashboard pair.
 */
const val COMMUNITY_PAGE_MARKET_PREFERENCE_FN1 = "https://community-dev.portal.example/ContactDetails/s/marketing-preferences/?recordId=1234"

/**
 * Developer screen: opens each test URL above through the mobile-to-web SSO exchange, the FN1 or
 * production dashboard by the current environment. Signed out, it sends the user to login.
 */
class TestSsoUrlsFragment : BaseFragment() {

    @Inject
    lateinit var serviceProperties: ServiceProperties

    private lateinit var mobileToWebViewModel: MobileToWebViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns right after navigating, so a signed-out user never gets the view model or the
        // button listeners.
        if (!userAccountManager.isLoggedIn()) {
            findNavController().navigate(TestSsoUrlsFragmentDirections.loginDestClearStack())
            return
        }
        mobileToWebViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        mobileToWebViewModel.ssoUrl.observe(viewLifecycleOwner, Observer {
            // A null resource or status falls to else, so the content is shown and nothing opens.
            when (it?.status) {
                Status.LOADING -> showLoadingScreen()
                else -> {
                    showContent()
                    // Opens only if the response has a URL and the fragment still has a context.
                    it?.data?.url?.let { url -> context?.loadCustomTab(url) }
                }
            }
        })
        val dashboardUrl = if (serviceProperties.environment.isProd) MYTELSTRA_PROD_URL else MYTELSTRA_FN1_URL
        view.findViewById<View>(R.id.dashboardSsoButton).setOnClickListener { openSso(dashboardUrl) }
        view.findViewById<View>(R.id.myAccountSsoButton).setOnClickListener { openSso(MYACCOUNT_URL) }
        view.findViewById<View>(R.id.communitySsoButton).setOnClickListener { openSso(COMMUNITY_PAGE_MARKET_PREFERENCE_FN1) }
    }

    private fun openSso(url: String) {
        mobileToWebViewModel.requestSSOUrl(url = url)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_test_sso_urls

    override fun getAppTrackingPageName(): String = "test_sso_urls"
}
