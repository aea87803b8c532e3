/*
 * Checks the app's navigation XML graphs without creating any fragment. controller builds a
 * NavController on the application context, registers RecordingNavigator as the "fragment"
 * navigator and inflates a graph, which puts its start destination on the back stack. Because
 * RecordingNavigator.navigate returns the destination, every navigate call pushes a back-stack
 * entry that holds the merged arguments, and args reads them back for the current destination. The
 * tests cover the Safe-Args directions, argument defaults and that the ids the code navigates to
 * exist in the graphs.
 */
package com.symetia.android.myt.main

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.symetia.android.myt.NavGraphDirections
import com.symetia.android.myt.R
import com.symetia.android.myt.login.LoginFragmentArgs
import com.symetia.android.myt.serviceplan.disconnect.DisconnectReasonsFragmentArgs
import com.symetia.android.myt.serviceplan.subscriptionmobile.SubscriptionMobileServiceDetailFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The navigation graphs as the Safe-Args classes and the screens use them: the graphs are inflated
 * from the app's resources and navigated with a navigator that only records the destinations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphTest {

    /**
     * The name must be "fragment" so this navigator handles every fragment destination in the
     * inflated graphs in place of the real fragment navigator.
     */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination tells NavController that navigation happened, so it adds a
         * back-stack entry; returning null would add none.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        /**
         * Returning true lets popUpTo options, such as the clear-stack action, remove entries.
         */
        override fun popBackStack() = true
    }

    /**
     * A new controller for each call, so the tests share no back stack.
     */
    private fun controller(graph: Int) = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(RecordingNavigator())
        setGraph(graph)
    }

    /**
     * getBackStackEntry throws if the id is not on the stack; the entry's arguments already
     * include the graph's default values.
     */
    private fun args(controller: NavController) = controller.getBackStackEntry(controller.currentDestination!!.id).arguments!!

    @Test
    fun loginDestClearStackOpensLoginWithItsArgumentsAndClearsTheStack() {
        val nav = controller(R.navigation.nav_graph)
        nav.navigate(R.id.profileDest)
        // The global action is taken from profileDest, so the test can check below that the
        // earlier screens are removed.
        nav.navigate(NavGraphDirections.loginDestClearStack().setSelectedNavItem(NavMenu.PROFILE).setAutoSignIn(true).setRevokedUser("jo"))

        assertEquals(R.id.loginDest, nav.currentDestination!!.id)
        val loginArgs = LoginFragmentArgs.fromBundle(args(nav))
        assertEquals(NavMenu.PROFILE, loginArgs.selectedNavItem)
        assertEquals(true, loginArgs.autoSignIn)
        assertEquals("jo", loginArgs.revokedUser)
        // getBackStackEntry throws for an id missing from the stack, so isSuccess being false
        // shows that neither profileDest nor servicesDest remains.
        assertFalse(runCatching { nav.getBackStackEntry(R.id.profileDest) }.isSuccess)
        assertFalse(runCatching { nav.getBackStackEntry(R.id.servicesDest) }.isSuccess)
    }

    @Test
    fun eachSignedOutTabPageGetsItsTabFromTheGraphDefaults() {
        val expected = mapOf(
            R.id.servicesLoginDest to NavMenu.SERVICES, R.id.billsLoginDest to NavMenu.BILLS,
            R.id.offersLoginDest to NavMenu.OFFERS, R.id.supportLoginDest to NavMenu.SUPPORT,
            R.id.profileLoginDest to NavMenu.PROFILE, R.id.loginDest to NavMenu.SERVICES
        )
        val nav = controller(R.navigation.nav_graph)
        // All destinations are pushed onto the same controller in turn; each check reads only the
        // arguments of the current, last-pushed one.
        expected.forEach { (dest, tab) ->
            nav.navigate(dest)
            val loginArgs = LoginFragmentArgs.fromBundle(args(nav))
            assertEquals(tab, loginArgs.selectedNavItem)
            // Left out by the caller, these take the defaults rather than failing.
            assertFalse(loginArgs.autoSignIn)
            assertNull(loginArgs.revokedUser)
        }
    }

    @Test
    fun cancelServiceActionCarriesTheServiceToDisconnectReasons() {
        val nav = controller(R.navigation.nav_graph)
        nav.navigate(R.id.subscriptionMobileServiceDetailDest)
        // The direction puts "svc-1" into the bundle under the argument that
        // DisconnectReasonsFragmentArgs reads back as serviceArg.
        nav.navigate(SubscriptionMobileServiceDetailFragmentDirections.cancelServiceAction("svc-1"))

        assertEquals(R.id.disconnectReasonsDest, nav.currentDestination!!.id)
        assertEquals("svc-1", DisconnectReasonsFragmentArgs.fromBundle(args(nav)).serviceArg)
    }

    @Test
    fun everyDestinationTheCodeNamesIsInItsGraph() {
        // findNode on the root graph also searches nested graphs, so a null result means the id is
        // in none of them.
        val main = controller(R.navigation.nav_graph).graph
        (NavMenu.values().map { it.id } + listOf(
            R.id.aboutDest, R.id.accountPreferenceDest, R.id.appSettingsDest, R.id.billHistoryDest,
            R.id.dataSettingsDest, R.id.digitalReceiptDest, R.id.disconnectReasonsDest, R.id.findUsDest,
            R.id.genericServiceDetailDest, R.id.internetServiceDetailDest, R.id.orderDetailDest,
            R.id.ordersTabDest, R.id.paymentHistoryDest, R.id.paymentSettingsDest, R.id.profileLoginDest,
            R.id.securityAccessDest, R.id.subscriptionMobileServiceDetailDest, R.id.thirdPartyLibrariesDest,
            R.id.storeDetail, R.id.tipDetail
        )).forEach { assertNotNull(main.findNode(it)) }

        // Full-screen and messaging destinations live in their own graphs, so each graph is
        // inflated and searched separately.
        val fullScreen = controller(R.navigation.fullscreen_nav_graph).graph
        listOf(R.id.onboardingDest, R.id.chatUsOnBoardingDest, R.id.revokeTokenErrorDest, R.id.disconnectReasonsDest, R.id.myAccountWebViewDest)
            .forEach { assertNotNull(fullScreen.findNode(it)) }
        assertNotNull(controller(R.navigation.messaging_nav_graph).graph.findNode(R.id.liveMessagingFragment))
    }
}
