/*
 * Shows the signed-in user's email, mobile phone, home phone, home address and first customer
 * account id, and lets the user edit the first four through web pages opened in a custom tab.
 * After the view is created, it gets two view models, registers observers and asks for the
 * "profile" CMS content. The edit buttons get their click handlers and the profile is requested
 * only once that content arrives. The profile LiveData switches the screen between loading, error
 * and content, and each loaded profile refills the rows. An edit tap asks for a single-sign-on URL
 * and opens it for a result; coming back with the matching request code forces a fresh profile
 * fetch.
 */
package com.symetia.android.myt.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.loadCustomTabForResult
import com.symetia.android.myt.views.LastUpdatedStatusView
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import com.symetia.android.myt.views.TitleSubtitleWithRightButton
import com.symetia.android.myt.views.util.ViewUtils

class PersonalDetailsFragment : BaseFragment() {
    /**
     * Set in onViewCreated before the observers are registered; being lateinit, reading it before
     * then throws.
     */
    lateinit var mobileToWebViewModel: MobileToWebViewModel
    lateinit var loginViewModel: LoginViewModel

    override fun setActivityTitle() {
        activity?.setTitle(getString(R.string.personal_details))
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_personal_detail
    }

    override fun getAppTrackingPageName() = "personal_details"
    /**
     * Reports the page load once per fragment creation, not each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageTrackingData = getString(R.string.personal_details)
        omnitureHelper.reportLoad(screenName = pageTrackingData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance is returned when the view is recreated.
        mobileToWebViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)

        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again here for each new view.
        initViewModelObservers()

        // The profile fetch and the edit-button handlers wait for this content; see
        // onCmsContentsLoaded.
        loadCmsWithPrefixes(PROFILE)

        // Pull-to-refresh fetches the profile again; the LOADED branch of the profile observer
        // stops the spinner, and the !! throws if there is no current user.
        requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loginViewModel.getUserProfileByUserAccount(userAccountManager.currentUser!!.userAccount)
        }

        // Retry action for the full-screen error shown when a profile fetch fails.
        setErrorRefreshListener {
            loginViewModel.getUserProfileByUserAccount(userAccountManager.currentUser!!.userAccount)
        }
    }

    /**
     * The handlers need the reader to look up the edit URLs, so they are attached here rather than
     * in onViewCreated.
     */
    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        initEventListeners(cmsContentReader)
        loginViewModel.getUserProfileByUserAccount(userAccountManager.currentUser!!.userAccount)
    }

    /**
     * The row values come from userAccountManager.currentUser, not from customerProfile, which
     * supplies only the last-updated text; if there is no current user, no row and no timestamp is
     * updated.
     */
    private fun loadUI(customerProfile: CustomerProfile) {
        if (isFeatureEnabled(PROFILE_EDIT_PERSONAL_DETAILS)) {
            ViewUtils.show(
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.emailAddress).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.mobilePhone).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homePhone).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homeAddress).getRightButton()
                    )
        } else {
            ViewUtils.hide(
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.emailAddress).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.mobilePhone).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homePhone).getRightButton(),
                        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homeAddress).getRightButton()
                    )
        }

        // The account id row never shows an edit button, whatever the feature flag says.
        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.customerAccountId).hideRightButton()

        userAccountManager.currentUser?.let { userAccountAndProfiles ->
            requireView().findViewById<TitleSubtitleWithRightButton>(R.id.emailAddress).let {
                // Falls back to the account user name when there is no email id.
                it.setSubtitle(userAccountAndProfiles.emailId ?: userAccountAndProfiles.userAccount.userName)

            }
            // A null phone leaves that row's earlier subtitle in place instead of clearing it.
            userAccountAndProfiles.mobilePhone?.let { mobilePhone ->
                requireView().findViewById<TitleSubtitleWithRightButton>(R.id.mobilePhone).let {
                    it.setSubtitle(StringUtils.formatPhoneNumber(mobilePhone))
                }
            }
            userAccountAndProfiles.homePhone?.let { homePhone ->
                requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homePhone).let {
                    it.setSubtitle(StringUtils.formatPhoneNumber(homePhone, "VOICE"))
                }
            }
            requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homeAddress).let {
                // Unlike the phone rows, the address row is cleared to an empty string when there
                // is no street address.
                it.setSubtitle(userAccountAndProfiles.streetAddress ?: "")
            }

            // Only the first customer account is shown; a null or empty list leaves the row
            // unchanged.
            userAccountManager.currentUser?.customerAccounts?.let { customerAccounts ->
                customerAccounts.takeIf { it.isNotEmpty() }?.let { accounts ->
                    requireView().findViewById<TitleSubtitleWithRightButton>(R.id.customerAccountId).let {
                        it.setSubtitle(accounts[0].customerAccountId)
                    }
                }
            }
            // context!! requires the fragment to be attached when a profile arrives.
            requireView().findViewById<LastUpdatedStatusView>(R.id.lastUpdatedView).setLastUpdatedText((customerProfile as Cacheable).getServiceLastUpdatedText(context!!), customerProfile.isLongCacheData)
        }
    }

    /**
     * Each edit button asks for a sign-on URL to the CMS-configured edit page and records a click;
     * the URL comes back through the ssoUrl observer.
     */
    private fun initEventListeners(cmsContentReader: CmsContentReader) {

        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.emailAddress).setOnRightButtonClickListener {
            mobileToWebViewModel.requestSSOUrl(url = cmsContentReader.get(PROFILE_EDIT_EMAIL))
            trackClick("Edit-email")
        }

        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.mobilePhone).setOnRightButtonClickListener {
            mobileToWebViewModel.requestSSOUrl(url = cmsContentReader.get(PROFILE_EDIT_MOBILE))
            trackClick("Edit-phone")
        }

        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homePhone).setOnRightButtonClickListener {
            mobileToWebViewModel.requestSSOUrl(url = cmsContentReader.get(PROFILE_EDIT_HOME_PHONE))
            trackClick("Edit-home-phone")
        }

        requireView().findViewById<TitleSubtitleWithRightButton>(R.id.homeAddress).setOnRightButtonClickListener {
            mobileToWebViewModel.requestSSOUrl(url = cmsContentReader.get(PROFILE_EDIT_HOME_ADDRESS))
            trackClick("Edit-home-address")
        }
    }

    /**
     * Uses the same screen name as the load report in onCreate.
     */
    private fun trackClick(actionName: String) {
        val pageTrackingData = getString(R.string.personal_details)
        omnitureHelper.reportClick(screenName = pageTrackingData, actionName = actionName)
    }

    private fun initViewModelObservers() {
        // LOADING shows the loading screen, FAILED just returns to the content, and LOADED with a
        // URL opens it; a null value or status is ignored.
        mobileToWebViewModel.ssoUrl.observe(viewLifecycleOwner, Observer {
            val data = when (it?.status) {
                Status.LOADING -> {
                    showLoadingScreen()
                    return@Observer
                }

                Status.LOADED -> it.data

                Status.FAILED -> {
                    showContent()
                    return@Observer
                }

                else -> return@Observer
            }
            data?.let { ssoUrl ->
                showContent()
                // The result is matched by this request code in onActivityResult.
                loadCustomTabForResult(ssoUrl.url, CUSTOM_TAB_REQUEST_CODE)
            }
        })

        loginViewModel.customerProfileLiveData.observe(viewLifecycleOwner, Observer {
            val data: CustomerProfile? = when (it?.status) {
                Status.LOADING -> {
                    showLoadingScreen()
                    return@Observer
                }
                Status.LOADED -> {
                    // The spinner is stopped only on success; on failure the full-screen error
                    // replaces the content.
                    requireView().findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).stopRefreshing()
                    it.data
                }
                Status.FAILED -> {
                    // Passes whether the failure was a network-connection failure.
                    showFullScreenError(it.exception is Failure.NetworkConnection)
                    return@Observer
                }
                else -> return@Observer
            }

            data?.let { customerProfile ->
                this.isDataLoadedOnce = true
                loadUI(customerProfile)
                showContent()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the profile is fetched again whether the user saved or
        // backed out of the web page.
        if (requestCode == CUSTOM_TAB_REQUEST_CODE) {
            loginViewModel.getUserProfileByUserAccount(userAccountManager.currentUser!!.userAccount, true)
        }
    }
}

/**
 * Feature flag key that decides whether the edit buttons are shown.
 */
private const val PROFILE_EDIT_PERSONAL_DETAILS = "profile_edit_personal_details"
/**
 * CMS prefix passed to loadCmsWithPrefixes.
 */
private const val PROFILE = "profile"
/**
 * CMS keys whose values are the edit-page URLs, one per editable row.
 */
private const val PROFILE_EDIT_EMAIL = "profile_community_sso_edit_email"
private const val PROFILE_EDIT_MOBILE = "profile_community_sso_edit_contact_mobile"
private const val PROFILE_EDIT_HOME_PHONE = "profile_community_sso_edit_home_phone"
private const val PROFILE_EDIT_HOME_ADDRESS = "profile_community_sso_edit_home_address"
/**
 * Ties the custom tab launch to the refetch in onActivityResult.
 */
private const val CUSTOM_TAB_REQUEST_CODE = 101
