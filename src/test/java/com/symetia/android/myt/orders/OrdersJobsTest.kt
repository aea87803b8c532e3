package com.symetia.android.myt.orders

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Orders from the services dashboard's order alert, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class OrdersJobsTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Signs in, taps the dashboard's order alert and waits for the active orders. */
    private fun ordersList(user: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        val main = AppHost.launchSignedIn(user, password)
        tapOrderAlert(main)
        AppHost.waitUntil { main.navHostDestination() == R.id.ordersTabDest }
        AppHost.waitUntil { main.findViewById<View>(R.id.showDetails)?.isShown == true }
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    /** Scrolls the dashboard to its top, where the order alert goes, and taps its CTA. */
    private fun tapOrderAlert(main: MainActivity) {
        AppHost.waitUntil {
            main.findViewById<RecyclerView>(R.id.servicesRecyclerView)?.scrollToPosition(0)
            main.findViewById<View>(R.id.orderView) != null
        }
        main.findViewById<View>(R.id.orderView).findViewById<View>(R.id.informationCta).performClick()
    }

    /** Taps "show details" on the order card with [description], in either tab. */
    private fun showDetails(main: MainActivity, description: String) {
        val cards = main.supportFragmentManager.all().filterIsInstance<OrderFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView) }
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        cards.first { it.findViewById<android.widget.TextView>(R.id.orderName)?.text == description }
            .findViewById<View>(R.id.showDetails).performClick()
    }

    private fun openDetail(main: MainActivity, description: String) {
        showDetails(main, description)
        AppHost.waitUntil { main.navHostDestination() == R.id.orderDetailDest }
        AppHost.waitUntil { main.findViewById<View>(R.id.btnAddToCalendar)?.isShown == true || main.findViewById<View>(R.id.simReplacementView)?.isShown == true }
        AppHost.settle(500)
    }

    @Test
    fun orderAlertOpensTheActiveOrders() {
        val main = ordersList()
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains("Home Internet Unlimited") && screen.contains("ORD-1001"))
    }

    @Test
    fun orderDetailShowsTheTimeline() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        assertEquals(1, main.findViewById<android.view.ViewGroup>(R.id.orderTimeLineContainer).childCount)
    }

    @Test
    fun legacyOrderOpensInTheBrowser() {
        val main = ordersList("sam.jones@example.com", "Blue-River-7")
        showDetails(main, "Phone X 128GB")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("https://orders.example/ORD-2001", intent.dataString)
    }

    @Test
    fun portInIsResumedFromTheOrder() {
        val main = ordersList()
        openDetail(main, "Mobile plan S - bring your number")
        main.findViewById<View>(R.id.simReplacementView).findViewById<View>(R.id.informationCta).performClick()
        AppHost.waitUntil { main.supportFragmentManager.all().any { it is PortInSuccessFragment } }
    }

    @Test
    fun calendarPermissionDeniedOpensTheCalendarEditor() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        main.findViewById<View>(R.id.btnAddToCalendar).performClick()
        val detail = main.supportFragmentManager.all().filterIsInstance<OrderDetailFragment>().first()
        detail.onRequestPermissionsResult(2, arrayOf(android.Manifest.permission.WRITE_CALENDAR), intArrayOf(PackageManager.PERMISSION_DENIED))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(3, intent.getIntExtra(CalendarContract.Events.CALENDAR_ID, -1))
    }
}
