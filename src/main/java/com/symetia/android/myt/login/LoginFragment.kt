/*
 * Shows a pre-login screen for the navigation tab the user picked, starts the external
 * authentication activity, and carries the sign-in result through two view models before moving
 * on. The arguments set selectedNavItem, which picks the title, the animation, the texts and
 * whether the messaging button appears. A successful auth result goes to loginViewModel, and its
 * LOADED state asks servicesViewModel to load holdings. Once holdings arrive they are stored on
 * the current user, and the app either opens guided onboarding (first time only) or navigates to
 * the chosen tab. The onboarding result comes back as request code 4001 and leads to the same
 * navigation.
 */
package com.symetia.android.myt.login

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.EventsViewModel
import com.symetia.android.myt.main.MobileToWebViewModel
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import com.symetia.android.myt.profile.UserProfileErrorDialogFragment
import com.symetia.android.myt.serviceplan.ServicesViewModel
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.thunderone.ThunderOneAnalytics
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.navigateWithClearStack
import com.symetia.android.myt.util.startFullScreenActivityForResult
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.snackBarSuccess
import java.util.HashMap
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Request code for every launch of the login intent in this class; onActivityResult matches it to
 * hand the returned data to loginViewModel.
 */
const val REQUEST_CODE_AUTH_ACTIVITY = 101

/**
 * Same value as the literal request code passed when opening onboarding and matched in
 * onActivityResult.
 */
const val REQ_ONBOARDING = 4001

open class LoginFragment : BaseFragment() {

    lateinit var loginViewModel: LoginViewModel
    lateinit var mobileToWebViewModel: MobileToWebViewModel
    lateinit var eventsViewModel: EventsViewModel
    lateinit var servicesViewModel: ServicesViewModel

    private var revokedUserName: String? = null
    var autoSignIn: Boolean = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    override fun getLayoutResourceId() = R.layout.fragment_login

    /**
     * Subclasses return a layout id to inflate into quickActionItemsContainer; the default -1
     * means nothing is added.
     */
    open fun getQuickActionItemsLayout(): Int = -1
    /**
     * Set only from the fragment arguments, so the fragment must be created with arguments before
     * loadContent or setActivityTitle read it.
     */
    lateinit var selectedNavItem: NavMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        mobileToWebViewModel = ViewModelProviders.of(this, viewModelFactory).get(MobileToWebViewModel::class.java)
        // Scoped to the activity rather than this fragment, so nav bar show and hide calls reach
        // the shared host-level instance.
        eventsViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EventsViewModel::class.java)
        servicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Arguments are read first so selectedNavItem, autoSignIn and revokedUserName are set
        // before anything below uses them.
        arguments?.let {
            selectedNavItem = LoginFragmentArgs.fromBundle(it).selectedNavItem
            autoSignIn = LoginFragmentArgs.fromBundle(it).autoSignIn
            revokedUserName = LoginFragmentArgs.fromBundle(it).revokedUser
        }

        super.onViewCreated(view, savedInstanceState)
        if (getQuickActionItemsLayout() != -1) {
            requireView().findViewById<FrameLayout>(R.id.quickActionItemsContainer).addView(
                LayoutInflater.from(context).inflate(
                    getQuickActionItemsLayout(),
                    null
                )
            )
        }
        // Observers are registered before reLoginAfterTokenError can start authentication, so the
        // states emitted after the auth result have listeners.
        initViewModelObservers()
        loadContent()
        initEventListeners()
        // reLogin when authentication token has been revoked
        if (autoSignIn && revokedUserName != null && savedInstanceState == null) {
            // The savedInstanceState check keeps a recreated fragment, for example after rotation,
            // from launching the auth activity a second time.
            reLoginAfterTokenError(revokedUserName!!)
        }
    }

    override fun getAppTrackingPageName(): String {
        return "login"
    }

    override fun setActivityTitle() {
        activity ?: return
        // The when is an expression, so these five branches cover every NavMenu value and need no
        // else.
        activity!!.title = when (selectedNavItem) {
            NavMenu.SERVICES -> getString(R.string.services_title)
            NavMenu.BILLS -> getString(R.string.payments_title)
            NavMenu.OFFERS -> getString(R.string.offers_title)
            NavMenu.SUPPORT -> getString(R.string.support_title)
            NavMenu.PROFILE -> getString(R.string.profile_title)
        }
    }

    private fun loadContent() {

        // The ordinal indexes the title, message and description arrays, so those resource arrays
        // must list entries in NavMenu declaration order.
        val ordinal = selectedNavItem.ordinal

        if (selectedNavItem == NavMenu.SERVICES || selectedNavItem == NavMenu.BILLS) {
            val listImages =
                listOf(R.raw.prelogin_services_animation, R.raw.prelogin_payments_animation)
            // Animations are picked by ordinal from a two-item list, so a tab gets one only if its
            // ordinal is 0 or 1; any other ordinal skips the animation.
            if (ordinal < listImages.size) {
                requireView().findViewById<LottieAnimationView>(R.id.preLogInImage).apply {
                    setAnimation(listImages[ordinal])
                    show()
                }
                requireView().findViewById<LottieAnimationView>(R.id.preLogInImage).contentDescription = resources.getTextArray(R.array.onboarding_prelogin_image_description)[ordinal]
            }
        }
        requireView().findViewById<TextView>(R.id.preLoginTitle).text =
            resources.getTextArray(R.array.onboarding_prelogin_titles)[ordinal]
        requireView().findViewById<TextView>(R.id.preLogInMessage).text =
            resources.getTextArray(R.array.onboarding_prelogin_messages)[ordinal]

        // Only the constant at ordinal 3 gets the messaging button and unread badge.
        if (ordinal == 3) {
            setMessagingFab()
        }
    }

    private fun setMessagingFab() {
        requireView().findViewById<FloatingActionButton>(R.id.fabMessaging).show()
        requireView().findViewById<FloatingActionButton>(R.id.fabMessaging)
            .setOnClickListener {
                // Opens chat tagged with the floating get-help entry section.
                LaunchUtil.openChat(
                    sharedPreferences,
                    this@LoginFragment,
                    EntrySection.GET_HELP_FLOATING
                )
            }
        setUnreadBadgeListener()
    }

    private fun setUnreadBadgeListener() {
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // never touches a dead view.
        evdeDex.unreadCountLiveData.observe(
            viewLifecycleOwner,
            { count -> handleFabCounter(count) })
    }

    /**
     * A count of 5 shows the badge with text "5"; zero or a negative count hides it.
     */
    private fun handleFabCounter(count: Int) {
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.fabBadge)?.show()
            requireView().findViewById<TextView>(R.id.fabBadge)?.text = count.toString()
        } else {
            requireView().findViewById<TextView>(R.id.fabBadge)?.hide()
        }
    }

    private fun initEventListeners() {
        requireView().findViewById<ButtonView>(R.id.signInButton).setOnClickListener {
            launchLoginActivity()
        }

        requireView().findViewById<ButtonView>(R.id.manageUserButton).setOnClickListener {
            // Sends the user to the registration page in an external browser, then reports the
            // click.
            ViewUtils.redirectToExternalLink(context!!, getString(R.string.register_now_url))
            omnitureHelper.reportClick(
                null, null, getString(R.string.profile_title), null,
                "Register for a Symetia Id", null, null
            )
        }
    }

    private fun initViewModelObservers() {
        // LOADING hides the nav bar behind the loading screen, LOADED starts the holdings load,
        // and FAILED restores the nav bar and offers a retry dialog; a null resource and any other
        // status are ignored.
        loginViewModel.loginLiveData.observe(viewLifecycleOwner, object : Observer<Resource<UserAccount>> {
            override fun onChanged(t: Resource<UserAccount>?) {
                val state = t?.status ?: return
                when (state) {
                    Status.LOADING -> {
                        eventsViewModel.hideNavBar()
                        showLoadingScreen()
                    }
                    Status.LOADED -> servicesViewModel.loadData()
                    Status.FAILED -> {
                        eventsViewModel.showNavBar()
                        val errorDialog = UserProfileErrorDialogFragment()
                        // Retrying dismisses the dialog and relaunches the login intent with the
                        // same request code.
                        errorDialog.onSignInAgainClick = {
                            errorDialog.dismiss()
                            errorDialog.activity!!.startActivityForResult(
                                loginViewModel.loginIntent,
                                REQUEST_CODE_AUTH_ACTIVITY
                            )
                        }
                        errorDialog.show(parentFragmentManager, "user_profile_error_dialog")
                        showContent()
                        omnitureHelper.reportClick(
                            null, "loginFailed", getString(R.string.profile_title), null,
                            "Login failure", null, null
                        )
                    }
                    else -> {
                    }
                }
            }
        })

        servicesViewModel.liveData.observe(viewLifecycleOwner, object : Observer<Resource<CustomerHoldings>> {
            override fun onChanged(resource: Resource<CustomerHoldings>?) {
                val state = resource?.status ?: return
                when (state) {
                    Status.LOADING -> showLoadingScreen()
                    Status.LOADED -> {
                        // Holdings are stored on the current user before navigating, so the
                        // destination tab can read them.
                        userAccountManager.currentUser?.customerHoldings = resource.data
                        // The flag defaults to false, so the first successful login opens
                        // onboarding, which sets the flag; every later login goes straight to the
                        // tab.
                        if (!sharedPreferences.getBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", false)) {
                            showGuidedOnBoardingScreen()
                        } else {
                            navigateToAuthenticatedSelectedTab()
                        }
                        omnitureHelper.syncLoggedInState(true)
                        val successMessage = getString(R.string.login_success_message)
                        snackBarSuccess(
                            String.format(
                                successMessage,
                                userAccountManager.currentUser?.userAccount?.userName
                            )
                        )
                        omnitureHelper.reportClick(
                            null, "loginSuccess", getString(R.string.profile_title), null,
                            "Login success", null, null
                        )
                    }
                    // A holdings failure still navigates to the tab, so sign-in completes even
                    // without holdings.
                    Status.FAILED ->
                        navigateToAuthenticatedSelectedTab()
                    else -> {
                    }
                }
            }
        })
    }

    private fun navigateToAuthenticatedSelectedTab() {
        eventsViewModel.showNavBar()
        // Pops the login screen first, then navigates to the tab's destination with the stack
        // cleared so back does not return here.
        findNavController().popBackStack()
        findNavController().navigateWithClearStack(selectedNavItem.id)
        val analytics = ThunderOneAnalytics(requireContext())
        // Needs a signed-in current user with at least one profile entry; otherwise the !! or the
        // [0] index throws.
        analytics.sendUserIdentifier(userAccountManager.currentUser!!.userProfile[0].contactUUID)
    }

    /**
     * The flag is written before the launch, so onboarding is not shown again even if no result
     * ever returns; apply() writes it asynchronously. The activity is started with request code
     * 4001, matched in onActivityResult.
     */
    fun showGuidedOnBoardingScreen() {
        sharedPreferences.edit().apply {
            putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true)
        }.apply()

        // setting the action and then calling the activity method
        activity?.startFullScreenActivityForResult(
            R.id.onboardingDest,
            4001
        )
    }

    /**
     * Prefills the username from any existing user, then starts auth through the host activity and
     * reports an exit-link click carrying the auth URL.
     */
    fun launchLoginActivity() {
        if (userAccountManager.currentUser != null) {
            loginViewModel.loginManager.username = userAccountManager.currentUser?.userAccount?.userName
        }
        activity!!.startActivityForResult(loginViewModel.loginIntent, REQUEST_CODE_AUTH_ACTIVITY)
        val pageName = getString(R.string.profile_title)
        val eventName = getString(R.string.sign_in_now)
        val map = HashMap<String, String>()
        map["pageInfo.destinationURL"] = loginViewModel.loginManager.authUrl
        omnitureHelper.reportClick(
            null, "exitLink", pageName, null,
            eventName, null, map
        )
    }

    /**
     * Prefills the revoked user's name and starts auth through the fragment itself, unlike
     * launchLoginActivity, which starts through the host activity.
     */
    fun reLoginAfterTokenError(userName: String) {
        loginViewModel.loginManager.username = userName
        startActivityForResult(loginViewModel.loginIntent, REQUEST_CODE_AUTH_ACTIVITY)
    }

    /**
     * Any result other than RESULT_OK is ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_AUTH_ACTIVITY -> {
                    if (data != null) {
                        // The loading screen appears at once; the view model then emits the login
                        // states handled in initViewModelObservers.
                        showLoadingScreen()
                        loginViewModel.onAuthenticationActivityResult(data)
                    } else {
                        TAG
                    }
                }
                // Request code 100 finishes the activity and ends the whole process.
                100 -> {
                    activity?.finish()
                    exitProcess(0)
                }
                // Returning from onboarding leads to the same tab navigation as a repeat login.
                4001 -> navigateToAuthenticatedSelectedTab()
            }
        }
    }
}
