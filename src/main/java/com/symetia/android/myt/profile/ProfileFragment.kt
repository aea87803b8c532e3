/*
 * Shows the current user's name and email, routes buttons to settings destinations, and opens a
 * bottom sheet for managing accounts. onCreate gets the view models and registers observers owned
 * by the fragment, and onViewCreated wires the listeners and calls fetchLoggedInUser, whose result
 * arrives through loggedInUserLiveData. A login moves through loginLiveData: LOADING hides the nav
 * bar, and LOADED starts servicesViewModel.loadData. When that load reaches LOADED, the holdings
 * are stored on the current user, messaging is logged out and a success snackbar appears. Outside
 * production, environment and developer buttons are added; an environment change that returns OK
 * ends the process.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.login.LoginFragmentDirections
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.login.ManageAccountFragment
import com.symetia.android.myt.login.REQUEST_CODE_AUTH_ACTIVITY
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.EventsViewModel
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.main.devsettings.DeveloperPlaygroundActivity
import com.symetia.android.myt.main.devsettings.EnvironmentSettingsActivity
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import com.symetia.android.myt.serviceplan.ServicesViewModel
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.snackBarSuccess
import javax.inject.Inject
import kotlin.system.exitProcess

class ProfileFragment : BaseFragment() {

    override fun getLayoutResourceId() = R.layout.fragment_profile

    override fun getAppTrackingPageName(): String = "profile"

    /**
     * The lateinit view models are assigned in initViewModel; reading them before onCreate throws.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var eventsViewModel: EventsViewModel
    lateinit var mobileToWebViewModel: MobileToWebViewModel
    lateinit var servicesViewModel: ServicesViewModel
    /**
     * Injected, and used only by logoutFromLP.
     */
    @Inject lateinit var evdeDex: EvdeDexMessagingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = getString(R.string.profile_title)
        // Reported once per fragment creation, not per view, using the same title string that
        // setActivityTitle shows.
        omnitureHelper.reportLoad(screenName = channel)
        // Observers are registered once per fragment, not per view: a fragment-scoped view model
        // would otherwise hand its last result to each new view's observer, repeating the
        // account-added message and the messaging logout on every return to this screen.
        initViewModel()
        initViewModelObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View models are assigned in onCreate, before listeners or observers touch these lateinit
        // fields.
        initEventListeners()

        // Only triggers the fetch; the name and email are filled in later by the
        // loggedInUserLiveData observer.
        loadProfileDetails()
        // Developer options are offered outside production.
        if (!loginViewModel.loginManager.serviceProperties.environment.isProd) {
            enableChangeEnvironment()
            enableDeveloperSetting()
        }
    }

    /**
     * Each click builds a new bottom sheet. Its delete and switch callbacks log out of messaging
     * and then confirm with a snackbar.
     */
    private fun initEventListeners() {
        requireView().findViewById<ButtonView>(R.id.manageSymetiaIdButton).setOnClickListener {
            ManageAccountFragment().apply {
                show(
                    this@ProfileFragment.requireActivity().supportFragmentManager,
                    "manage_account_bottom_sheet"
                )
                setUserAccountDeleted {
                    logoutFromLP()
                    // String.format puts the removed account's user name into the message, the
                    // same result the switch callback gets from getString with a format argument.
                    this@ProfileFragment.snackBarSuccess(
                        String.format(
                            this@ProfileFragment.getString(R.string.user_delete_success_message),
                            it.userName
                        )
                    )
                }

                setAllUserAccountDeleted {
                    logoutFromLP()
                    this@ProfileFragment.snackBarSuccess(this@ProfileFragment.getString(R.string.all_users_delete_success_message))
                }

                // Re-fetching on dismiss lets the loggedInUserLiveData observer react to a removed
                // or switched account. A null user goes to the signed-out page, a user who is not
                // logged in goes to login, and otherwise the header is repainted.
                setOnBottomSheetDismiss {
                    this@ProfileFragment.loginViewModel.fetchLoggedInUser()
                }

                setAccountSwitched {

                    logoutFromLP()
                    this@ProfileFragment.snackBarSuccess(
                        this@ProfileFragment.getString(
                            R.string.account_switch_success_message,
                            it.userName
                        )
                    )
                }
            }
        }

        requireView().findViewById<ButtonView>(R.id.securityAccessButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.securityAccessDest)
        }

        requireView().findViewById<ButtonView>(R.id.appSettingsButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.appSettingsDest)
        }

        requireView().findViewById<ButtonView>(R.id.accountPreferencesButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.accountPreferenceDest)
        }
        requireView().findViewById<ButtonView>(R.id.aboutMySymetiaButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.aboutDest)
        }
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.profile_title)
    }

    /**
     * Three of the models are scoped to this fragment. EventsViewModel comes from the activity, so
     * nav bar show and hide calls reach the instance that the activity and other fragments share.
     * activity!! holds here because onCreate runs while attached.
     */
    private fun initViewModel() {
        mobileToWebViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        loginViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        eventsViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(EventsViewModel::class.java)
        servicesViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    private fun loadProfileDetails() {
        requireView().findViewById<TitleSubtitleWithLeftRightImageView>(R.id.aboutMySymetia)
            .setTitle(
                ViewUtils.getHtmlText(
                    getString(R.string.about_mytelstra_with_tm)
                )!!
            )
        loginViewModel.fetchLoggedInUser()
    }

    private fun initViewModelObservers() {
        // Null emissions are skipped by it?.run. LOADED does not reveal content itself;
        // showContent waits for the services load that LOADED starts.
        loginViewModel.loginLiveData.observe(this, Observer {
            it?.run {
                when (status) {
                    Status.LOADING -> {
                        eventsViewModel.hideNavBar()
                        showLoadingScreen()
                    }
                    Status.LOADED -> {
                        servicesViewModel.loadData()
                    }
                    Status.FAILED -> {
                        eventsViewModel.showNavBar()
                        val errorDialog = UserProfileErrorDialogFragment()
                        // The retry closes the dialog and starts the login intent from the
                        // dialog's host activity under REQUEST_CODE_AUTH_ACTIVITY.
                        errorDialog.onSignInAgainClick = {
                            errorDialog.dismiss()
                            errorDialog.activity!!
                                .startActivityForResult(loginViewModel.loginIntent, REQUEST_CODE_AUTH_ACTIVITY)
                        }
                        errorDialog.show(parentFragmentManager, "user_profile_error_dialog")
                        showContent()
                    }
                    else -> {

                    }
                }
            }
        })

        loginViewModel.loggedInUserLiveData.observe(this, Observer {
            // A null user means no stored ID is left (e.g. all were removed): the signed-out
            // profile page is shown instead of the removed account's header.
            if (it == null) {
                findNavController().navigateWithClearStack(R.id.profileLoginDest)
                return@Observer
            }

            // A non-null user who is not logged in has the stored user name copied into the login
            // manager. The screen then navigates to login with the stack cleared, the profile nav
            // item selected, auto sign-in on and that name passed as the revoked user.
            if (userAccountManager.isLoggedIn) {
                populateCurrentUserInfo()
            } else {
                loginViewModel.loginManager.username = userAccountManager.currentUser?.userAccount?.userName
                findNavController().navigate(
                    LoginFragmentDirections.loginDestClearStack()
                        .setSelectedNavItem(NavMenu.fetchNav(R.id.profileDest))
                        .setAutoSignIn(true).setRevokedUser(
                            loginViewModel.loginManager.username
                        )
                )
            }
        })

        servicesViewModel.liveData.observe(this,
            Observer {
                // A null value or a null status is ignored, so the screen keeps its current state.
                val status = it?.status ?: return@Observer

                when (status) {
                    Status.LOADING -> {
                        showLoadingScreen()
                    }

                    Status.LOADED -> {
                        // The holdings are replaced with the loaded data, even when that data is
                        // null.
                        userAccountManager.currentUser?.customerHoldings = it.data
                        // A finished services load counts as an added account. Messaging is logged
                        // out, and the message names the now-current user. A null name is
                        // formatted as the text "null".
                        logoutFromLP()
                        eventsViewModel.showNavBar()
                        snackBarSuccess(
                            String.format(
                                getString(R.string.account_add_success_message),
                                userAccountManager.currentUser?.userAccount?.userName
                            )
                        )
                        populateCurrentUserInfo()
                        showContent()
                    }

                    // A failed load still repaints the header and ends the loading state, but
                    // shows no message.
                    Status.FAILED -> {
                        eventsViewModel.showNavBar()
                        populateCurrentUserInfo()
                        showContent()
                    }
                }
            }
        )
    }

    /**
     * Does nothing when there is no current user. The email line falls back to the account user
     * name: with emailId null and userName "user01", it shows "user01".
     */
    private fun populateCurrentUserInfo() {
        userAccountManager.currentUser?.let { currentUser ->
            requireView().findViewById<TextView>(R.id.userNameTextView).apply {
                text = currentUser.fullName
            }

            requireView().findViewById<TextView>(R.id.emailIdTextView).apply {
                text = currentUser.emailId ?: currentUser.userAccount.userName
            }
        }
    }

    /**
     * Request code 100 links this launch to the process exit in onActivityResult.
     */
    private fun enableChangeEnvironment() {
        ViewUtils.show(requireView().findViewById<ButtonView>(R.id.environmentButton))
        requireView().findViewById<ButtonView>(R.id.environmentButton).apply {
            setTitle(getString(R.string.environment))
        }.setOnClickListener {
            startActivityForResult(
                Intent(activity, EnvironmentSettingsActivity::class.java),
                100
            )
        }
    }

    /**
     * The playground opens as a plain activity with no result, while the SSO test screen is a
     * navigation destination.
     */
    private fun enableDeveloperSetting() {
        requireView().findViewById<ButtonView>(R.id.developerPlaygroundButton).show()
        requireView().findViewById<ButtonView>(R.id.developerPlaygroundButton).setOnClickListener {
            startActivity(
                Intent(activity, DeveloperPlaygroundActivity::class.java)
            )
        }
        requireView().findViewById<ButtonView>(R.id.testSsoUrlsButton).show()
        requireView().findViewById<ButtonView>(R.id.testSsoUrlsButton).setOnClickListener {
            findNavController().navigateWithAnim(R.id.testSsoUrlsDest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from environment settings finishes the activity and exits with status 0.
        // Nothing built for the previous environment stays in memory, and the auth check below is
        // never reached.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            activity?.finish()
            exitProcess(0)
        }

        if (requestCode == REQUEST_CODE_AUTH_ACTIVITY) {
            if (data != null) {
                // Non-null result data goes to the login view model. A null result is only logged
                // and changes no state.
                loginViewModel.onAuthenticationActivityResult(data)
            } else {
                Logger.debug("Null Data returned")
            }
        }
    }

    private fun logoutFromLP() {
        // Does nothing when the fragment is detached and context is null.
        context?.let { evdeDex.logout(it) }
    }
}
