/*
 * Robolectric tests cover two flows against the AppOnBackend shadow: activating a SIM from Support
 * as a legacy customer, and the roaming note on a mobile's detail. activateSim opens Support, the
 * mobiles and tablets help and the Activate a SIM dialog, then drains the recorded activity
 * starts. Tests then click by visible text and use shown to wait for each next dialog. The port-in
 * test edits the backend's JSON between two attempts and reads it back. ssoTarget follows a
 * sign-in link one step to name the page it leads to.
 */
package com.symetia.android.myt.orders

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.serviceplan.click
import com.symetia.android.myt.serviceplan.text
import com.symetia.android.myt.support.GetHelpMobileTabletsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * Activate a SIM (Support › Mobiles and tablets help › Activate a SIM, for a legacy customer) and the
 * international roaming note (Services › Manage mobile › roaming card), on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class], qualifiers = "w411dp-h3000dp")
class SimAndRoamingJobsTest {

    @Test
    fun newSimIsRefusedForAnActiveNumberThenMovesAWaitingOne() {
        val main = activateSim()
        // Choosing the new-SIM option replaces the activate dialog with the port-in one.
        click(shown<ActivateSimFragment>(main).requireView().text(main.getString(R.string.activate_new_sim)))
        val portIn = shown<PortInSimFragment>(main).requireView()
        AppHost.waitUntil { main.supportFragmentManager.all().none { it is ActivateSimFragment } }
        portIn.findViewById<EditText>(R.id.serviceIdInput).setText("0422111222")
        click(portIn.findViewById(R.id.activateButton))
        val error = portIn.findViewById<TextView>(R.id.portInError)
        // The backend refuses a number that is already active, so the error line appears.
        AppHost.waitUntil { error.isShown }
        assertEquals(main.getString(R.string.port_in_sim_error), error.text.toString())

        // The number is now one the stand-in holds as waiting to be moved across.
        val service = samService("0422111222").apply { addProperty("status", "PENDING") }
        // Adds a RESUME_CUTOVER action for this number to ORD-2002; together with the PENDING
        // status, this lets the second attempt go through.
        AppOnBackend.backend().state().getAsJsonArray("orders").map { it.asJsonObject }.first { it["orderId"].asString == "ORD-2002" }
            .getAsJsonArray("customerActions").add(com.google.gson.JsonParser.parseString(
                """{"action": "RESUME_CUTOVER", "products": {"productAttributes": {"serviceId": "0422111222"}}}"""))
        click(portIn.findViewById(R.id.activateButton))
        val done = shown<PortInSuccessFragment>(main).requireView()
        assertEquals("0422111222", done.findViewById<TextView>(R.id.mobileNumber).text.toString())
        // service is the backend's own JSON object, so ACTIVE here shows the backend completed the
        // move.
        assertEquals("ACTIVE", service["status"].asString)
        // The port-in dialog closes once the success page shows.
        assertTrue(main.supportFragmentManager.all().none { it is PortInSimFragment })
    }

    @Test
    fun replacementSimOpensTheSimSwapPageAndCloses() {
        val main = activateSim()
        val activate = shown<ActivateSimFragment>(main)
        click(activate.requireView().text(main.getString(R.string.activate_replacement_sim)))
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The link goes through sign-in; ssoTarget reads its redirect to check the sim-swap page
        // and the asset reference.
        assertEquals("https://my.example/sim-swap?assetReferenceId=3000001", ssoTarget(shadowOf(main).nextStartedActivity.dataString))
        AppHost.waitUntil { main.supportFragmentManager.all().none { it is ActivateSimFragment } }
    }

    @Test
    fun roamingCardOpensTheRoamingNote() {
        val main = AppHost.launchSignedIn("alex.citizen@example.com", "Sunny-Day-42")
        // Waits for the services list to have items, then settles so the Manage mobile text is on
        // screen.
        AppHost.waitUntil { (main.findViewById<RecyclerView>(R.id.servicesRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        AppHost.settle(1500)
        // text() finds the view whose visible text is "Manage mobile" anywhere in the window.
        click(main.window.decorView.text("Manage mobile"))
        AppHost.waitUntil { main.navHostDestination() == R.id.subscriptionMobileServiceDetailDest }
        AppHost.waitUntil { main.findViewById<View>(R.id.planeLayout)?.isShown == true }
        // The roaming card's button opens the roaming note dialog.
        click(main.findViewById<View>(R.id.planeLayout).findViewById(R.id.buttonView))
        val note = shown<InternationalRoamingDialogFragment>(main).requireView()
        assertEquals(main.getString(R.string.roaming_note), note.findViewById<TextView>(R.id.description).text.toString())
    }

    /** Signs sam (a legacy customer) in, opens Support's mobiles and tablets help and taps Activate a SIM. */
    private fun activateSim(): MainActivity {
        val main = AppHost.launchSignedIn("sam.jones@example.com", "Blue-River-7")
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.supportDest
        // The help entry is ready only once its click listener is set, so the poll checks for the
        // listener rather than visibility.
        AppHost.waitUntil { main.findViewById<View>(R.id.mobilesAndTabletsHelp)?.hasOnClickListeners() == true }
        click(main.findViewById(R.id.mobilesAndTabletsHelp))
        click(shown<GetHelpMobileTabletsFragment>(main).requireView().findViewById(R.id.activateSimButton))
        // Drains the activity starts so far, so the tests read only starts caused by their own
        // taps.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    /**
     * sam's services sit under the first servicesView of the second holding; first() fails if the
     * number is absent.
     */
    private fun samService(number: String): JsonObject = AppOnBackend.backend().state().getAsJsonArray("holdings")[1].asJsonObject
        .getAsJsonArray("servicesView")[0].asJsonObject.getAsJsonArray("services").map { it.asJsonObject }
        .first { it["serviceId"].asString == number }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * T is bounded to DialogFragment; after its view exists, settle lets it finish showing before
     * it is returned.
     */
    private inline fun <reified T : DialogFragment> shown(main: MainActivity): T {
        AppHost.waitUntil { main.supportFragmentManager.all().any { it is T && it.view != null } }
        AppHost.settle()
        return main.supportFragmentManager.all().first { it is T } as T
    }

    /** The page a signed-on link opens, read from the sign-in service's redirect. */
    private fun ssoTarget(link: String): String {
        val conn = URL(link).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the 3xx response names the target
        // page.
        conn.instanceFollowRedirects = false
        // Without a Location header, the returned text holds the status code and the link, so the
        // failing assertion shows why.
        return conn.getHeaderField("Location") ?: "answered ${conn.responseCode}: $link"
    }
}
