package com.symetia.android.myt.main

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.NavGraphDirections
import com.symetia.android.myt.R
import com.symetia.android.myt.di.ViewModelFactory
import com.symetia.android.myt.login.LoginViewModel
import com.symetia.android.myt.login.REQUEST_CODE_AUTH_ACTIVITY
import com.symetia.android.myt.login.REQ_ONBOARDING
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import com.symetia.android.myt.messaging.EvdeDexNotificationManager
import com.symetia.android.myt.messaging.LiveMessagingActivity
import com.symetia.android.myt.notify.NotificationHandler
import com.symetia.android.myt.notify.NotifyManager
import com.symetia.android.myt.profile.APP_LOCK_AUTH_REQUEST_CODE
import com.symetia.android.myt.profile.AppLockManager
import com.symetia.android.myt.profile.IS_APP_LOCK_ENABLED
import com.symetia.android.myt.profile.REVOKED_USER
import com.symetia.android.myt.profile.REVOKE_ERROR_REQUEST_CODE
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserType
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.util.BottomNavigationViewHelper
import com.symetia.android.myt.util.startFullScreenActivityForResult
import javax.inject.Inject

/**
 * Tab indexes are zero-based, so 3 is the fourth tab.
 */
const val GET_HELP_TAB = 3

/**
 * The main screen: the main graph's NavHost above the bottom navigation with the NavMenu tabs. A
 * tab shows its signed-in root when the user is logged in, else its sign-in page.
 */
class MainActivity : BaseActivity() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userAccountManager: UserAccountManager

    @Inject
    lateinit var cmsRepo: CmsRepository

    @Inject
    lateinit var appLockManager: AppLockManager

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var notifyManager: NotifyManager

    @Inject
    lateinit var eventSelectionBus: SimpleLiveDataEventBus

    @Inject
    lateinit var bottomNavHelper: BottomNavigationViewHelper

    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    lateinit var eventsViewModel: EventsViewModel

    lateinit var loginViewModel: LoginViewModel

    lateinit var navigationView: BottomNavigationView

    lateinit var navController: NavController

    override fun getLayoutResourceId() = R.layout.activity_main

    override fun getAppTrackingPageName() = "main"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventsViewModel = ViewModelProviders.of(this, viewModelFactory).get(EventsViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        navigationView = findViewById(R.id.navigationView)
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        if (preferences.getBoolean(IS_APP_LOCK_ENABLED, false)) {
            // Skipped while the activity is only being recreated for a configuration change.
            appLockManager.requestAuthentication(this)
        }
        appLockManager.changingConfiguration = false

        initObservers()
        // Opened without the splash (a notification tap on a cold start), the stored account is
        // not loaded yet; the graph waits for it so the tabs pick the right pages.
        if (userAccountManager.currentUser == null) {
            loginViewModel.getActiveUserAccountAndProfiles({ onUserLoaded(savedInstanceState) }) {
                onUserLoaded(savedInstanceState)
            }
        } else {
            onUserLoaded(savedInstanceState)
        }
    }

    private fun onUserLoaded(savedInstanceState: Bundle?) {
        initNavigation()
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }
        // Push linking that failed on the last try is retried at start.
        if (userAccountManager.isLoggedIn && notifyManager.isLinkUserFailed()) {
            notifyManager.linkUser()
        }
        if (notifyManager.isUnLinkUserFailed()) {
            notifyManager.unlinkUser()
        }
    }

    private fun initNavigation() {
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.startDestination = tabDestination(NavMenu.SERVICES.id)
        // After recreation the controller restores its back stack onto this graph.
        navController.graph = graph

        navigationView.setOnNavigationItemSelectedListener { item ->
            navigateToTab(item.itemId)
            true
        }
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            tabOf(destination.id, arguments)?.let { tabId ->
                navigationView.menu.findItem(tabId)?.isChecked = true
            }
        }
    }

    private fun initObservers() {
        eventsViewModel.eventsLiveData.observe(this, Observer { event ->
            when (event) {
                EventsViewModel.Event.EVENT_SHOW_NAV_BAR -> navigationView.visibility = View.VISIBLE
                EventsViewModel.Event.EVENT_HIDE_NAV_BAR -> navigationView.visibility = View.GONE
                else -> {
                }
            }
        })

        evdeDex.unreadCountLiveData.observe(this, Observer { count ->
            if (count != null && count > 0) {
                bottomNavHelper.addBadge(navigationView, GET_HELP_TAB, count.toString())
            } else {
                bottomNavHelper.removeBadge(navigationView, GET_HELP_TAB)
            }
        })

        // OAuthAuthenticator posts REVOKE with the user name when the refresh token is refused.
        eventSelectionBus.eventLiveData.observe(this, Observer { event ->
            if (event?.eventType == EventType.REVOKE) {
                startFullScreenActivityForResult(
                    R.id.revokeTokenErrorDest,
                    REVOKE_ERROR_REQUEST_CODE,
                    event.data as? String
                )
            }
        })
    }

    /**
     * Every tab switch starts that tab's stack afresh from its root: the whole back stack is
     * cleared, so Back from a tab root leaves the app.
     */
    fun navigateToTab(tabId: Int) {
        navController.navigate(
            tabDestination(tabId),
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .setLaunchSingleTop(true)
                .build()
        )
    }

    /**
     * The page a tab opens: its signed-in root, or its sign-in page when nobody is logged in.
     * Legacy customers get the legacy support page.
     */
    private fun tabDestination(tabId: Int): Int = when {
        !userAccountManager.isLoggedIn -> LOGIN_DESTINATIONS[tabId] ?: R.id.servicesLoginDest
        tabId == R.id.supportDest && userAccountManager.currentUser?.userType == UserType.LEGACY ->
            R.id.legacySupportDest
        else -> tabId
    }

    private fun tabOf(destinationId: Int, arguments: Bundle?): Int? = when (destinationId) {
        R.id.legacySupportDest -> R.id.supportDest
        R.id.loginDest -> (arguments?.get("selectedNavItem") as? NavMenu)?.id
        in LOGIN_DESTINATIONS.keys -> destinationId
        else -> LOGIN_DESTINATIONS.entries.firstOrNull { it.value == destinationId }?.key
    }

    private fun handleNotificationIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        when {
            extras.getBoolean(EvdeDexNotificationManager.LP_PUSH, false) ->
                LiveMessagingActivity.start(this)
            extras.getString(NotificationHandler.SOURCE) == NotificationHandler.RNMSERVICES ->
                notificationHandler.handleNotificationEvent(this, extras)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // LoginFragment starts these on the activity but handles them itself.
            REQUEST_CODE_AUTH_ACTIVITY, REQ_ONBOARDING ->
                currentFragment()?.onActivityResult(requestCode, resultCode, data)
            REVOKE_ERROR_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    navController.navigate(
                        NavGraphDirections.loginDestClearStack()
                            .setSelectedNavItem(NavMenu.fetchNav(navigationView.selectedItemId))
                            .setAutoSignIn(true)
                            .setRevokedUser(data?.getStringExtra(REVOKED_USER))
                    )
                } else {
                    // The user was signed out on the revoke page: the tab shows its sign-in page.
                    navigateToTab(navigationView.selectedItemId)
                }
            }
            // The app stays locked unless the device credential was confirmed.
            APP_LOCK_AUTH_REQUEST_CODE -> if (resultCode != Activity.RESULT_OK) finish()
        }
    }

    private fun currentFragment() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    override fun onDestroy() {
        appLockManager.changingConfiguration = isChangingConfigurations
        super.onDestroy()
    }

    companion object {
        /**
         * Signed-out page of each tab, keyed by the tab's menu id.
         */
        private val LOGIN_DESTINATIONS = mapOf(
            R.id.servicesDest to R.id.servicesLoginDest,
            R.id.billsDest to R.id.billsLoginDest,
            R.id.offersDest to R.id.offersLoginDest,
            R.id.supportDest to R.id.supportLoginDest,
            R.id.profileDest to R.id.profileLoginDest
        )
    }
}
