/*
 * Drives MainActivity through AppHost on AppOnBackend, signed in, and checks the support screens
 * and the store locator by their navigation destinations and visible text. support() opens the
 * support tab, and findUs() builds on it. findUs() grants the location permission and places the
 * device before opening the locator, because both must be in place before the locator screen
 * starts. Sheets are found by walking the whole fragment tree, since dialogs may be added to child
 * fragment managers. Map markers are read by reflection from private fields of SupportMapFragment
 * and GoogleMap, and marker taps are delivered by calling the map's stored listener directly.
 */
package com.symetia.android.myt.support

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.m4b.maps.GoogleMap
import com.google.android.m4b.maps.SupportMapFragment
import com.google.android.m4b.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.support.findus.FindUsMapViewFragment
import com.symetia.android.myt.support.findus.SelectStoreTypeDialogFragment
import com.symetia.android.myt.support.findus.StoreInfoDialogFragment
import com.symetia.android.myt.serviceplan.click
import com.symetia.android.myt.serviceplan.text
import com.symetia.android.myt.serviceplan.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support and store locator jobs from the app's start, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class], qualifiers = "w411dp-h3000dp")
class SupportJobsTest {

    @Test
    fun subscriptionSupportShowsTopTipsAndDeviceHelp() {
        val main = support()
        // The default account lands on supportDest, while the other account in this file lands on
        // legacySupportDest.
        assertEquals(R.id.supportDest, main.navHostDestination())
        // The screen dump is the failure message, so a failed assertion shows what was on screen.
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("Keep track of your services"))
        click(main.findViewById(R.id.myDevicesHelp))
        val sheet = sheet<GetHelpMobileTabletsFragment>(main)
        assertTrue(sheet.requireView().findViewById<View>(R.id.stepsButton).isShown)
        click(sheet.requireView().findViewById(R.id.back))
        // The back button closes the sheet asynchronously, so the test polls until no such
        // fragment is left anywhere in the tree.
        AppHost.waitUntil { fragments(main.supportFragmentManager).none { it is GetHelpMobileTabletsFragment } }
    }

    @Test
    fun topTipOpensItsDetailAndItsLink() {
        val main = support()
        // The "Learn more" link is looked up only inside the top tips list, not across the whole
        // screen.
        click(main.findViewById<View>(R.id.topTipsRecyclerView).text("Learn more"))
        AppHost.waitUntil { main.navHostDestination() == R.id.tipDetail }
        // settle lets the detail screen render before its text is read.
        AppHost.settle()
        assertTrue(AppHost.screen(main).contains("Check your usage at any time"))
        click(main.window.decorView.text("View my services"))
        AppHost.waitUntil { main.navHostDestination() == R.id.servicesDest }
    }

    @Test
    fun legacySupportHelpSheetsStepBackOneLevel() {
        val main = support("sam.jones@example.com", "Blue-River-7")
        assertEquals(R.id.legacySupportDest, main.navHostDestination())
        click(main.findViewById(R.id.internetHelp))
        assertTrue(sheet<GetHelpInternetFragment>(main).requireView().findViewById<View>(R.id.faqButton).isShown)
        // The first sheet is dismissed before the second card is tapped, so each sheet lookup
        // finds one instance.
        sheet<GetHelpInternetFragment>(main).dismiss()
        click(main.findViewById(R.id.mobilesAndTabletsHelp))
        val help = sheet<GetHelpMobileTabletsFragment>(main)
        // Trouble shoot, then my device, opens the steps level; back must return to the my device
        // level, with the sheet still added.
        click(help.requireView().findViewById(R.id.troubleShootButton))
        click(help.requireView().findViewById(R.id.myDevice))
        assertTrue(help.requireView().findViewById<View>(R.id.stepsButton).isShown)
        click(help.requireView().findViewById(R.id.back))
        assertTrue(help.requireView().findViewById<View>(R.id.myDevice).isShown)
        assertTrue(help.isAdded)
    }

    @Test
    fun feedbackIsSubmittedAndClosed() {
        val main = support()
        click(main.findViewById(R.id.feedback))
        val feedback = sheet<FeedbackFragment>(main)
        click(feedback.requireView().findViewById(R.id.btnSubmit))
        click(feedback.requireView().findViewById(R.id.btnDone))
        AppHost.waitUntil { fragments(main.supportFragmentManager).none { it is FeedbackFragment } }
    }

    @Test
    fun findAStoreInTheListBySuburb() {
        // The skip button leaves the data settings screen without maps, which opens the list tab.
        val main = findUs(R.id.skipButton)
        val list = pickSydney(main, R.id.findUsListView)
        AppHost.waitUntil { AppHost.screen(main).contains("Symetia Store George Street") }
        click(list.text("Symetia Store George Street"))
        AppHost.waitUntil { main.navHostDestination() == R.id.storeDetail }
        AppHost.settle()
        click(main.findViewById(R.id.callStoreButton))
        // The call button starts an activity with a tel: URI.
        assertEquals("tel", shadowOf(main).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun findAStoreOnTheMapBySuburbAndTapItsMarker() {
        val main = findUs(R.id.showMapsButton)
        pickSydney(main, R.id.findUsListMapView)
        val map = map(main)
        AppHost.waitUntil { markers(map).isNotEmpty() }
        // first() fails the test if no marker has this title.
        val store = markers(map).first { it.title == "Symetia Store George Street" }
        // The map's renderer hands a tapped marker to the app's listener.
        (field(map, "onMarkerClickListener") as GoogleMap.OnMarkerClickListener).onMarkerClick(store)
        // The tap opens the store info sheet.
        val info = sheet<StoreInfoDialogFragment>(main)
        assertTrue(AppHost.screen(main), info.requireView().text("Symetia Store George Street").isShown)
    }

    @Test
    fun suburbWithNoMatchListsNoPlace() {
        val main = findUs(R.id.skipButton)
        search(main, "Nowhereville")
        val list = main.findViewById<RecyclerView>(R.id.findUsListView)
        // Either outcome ends the wait: an adapter was set, or the locality error view is shown.
        AppHost.waitUntil { list.adapter != null || main.findViewById<View>(R.id.findUsListLocalityError).isShown }
        // A missing adapter counts as zero places, just like an empty one.
        assertEquals(AppHost.screen(main), 0, list.adapter?.itemCount ?: 0)
    }

    @Test
    fun storesNearTheDeviceListedWithTheirDistance() {
        // With a device fix and permission, the list fills by itself without any search.
        val main = findUs(R.id.skipButton, sydney = true)
        val list = main.findViewById<RecyclerView>(R.id.findUsListView)
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AppHost.settle()
        assertTrue(AppHost.screen(main), list.text("Symetia Store George Street").isShown)
        // Listed stores carry a distance text ending in " away".
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains(" away"))
        // The Bourke Street store, which the move in a later test brings into view, is not listed
        // near this fix.
        assertTrue(AppHost.screen(main), !AppHost.screen(main).contains("Bourke Street"))
    }

    @Test
    fun mapOfStoresNearTheDeviceFilteredByTypeAndTheirDirections() {
        val main = findUs(R.id.showMapsButton, sydney = true)
        val map = map(main)
        AppHost.waitUntil { markers(map).isNotEmpty() }
        // Before any filter, only these two stores are marked near the fix.
        assertEquals(setOf("Symetia Store George Street", "Symetia Store Parramatta"), markers(map).map { it.title }.toSet())
        click(main.findViewById(R.id.findUsSearchFilter))
        // Choosing hotspots changes the marker set to one store plus the hotspot, as the next
        // assertion checks.
        sheet<SelectStoreTypeDialogFragment>(main).requireView().findViewById<RadioButton>(R.id.radioButtonHotspots).performClick()
        AppHost.waitUntil { markers(map).any { it.title == "Circular Quay hotspot" } }
        assertEquals(setOf("Symetia Store George Street", "Circular Quay hotspot"), markers(map).map { it.title }.toSet())
        (field(map, "onMarkerClickListener") as GoogleMap.OnMarkerClickListener).onMarkerClick(markers(map).first { it.title == "Circular Quay hotspot" })
        click(sheet<StoreInfoDialogFragment>(main).requireView().findViewById(R.id.getDirectionsButton))
        // The directions intent is a maps URL whose daddr carries the hotspot's coordinates.
        assertEquals("http://maps.google.com/maps?daddr=-33.8611,151.2108", shadowOf(main).nextStartedActivity.dataString)
        click(sheet<StoreInfoDialogFragment>(main).requireView().findViewById(R.id.viewDetailButton))
        AppHost.waitUntil { main.navHostDestination() == R.id.storeDetail }
        AppHost.settle()
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("Circular Quay hotspot"))
    }

    @Test
    fun storesFollowTheDeviceWhenItMovesFar() {
        val main = findUs(R.id.showMapsButton, sydney = true)
        val map = map(main)
        AppHost.waitUntil { markers(map).isNotEmpty() }
        // A second fix far from the first replaces the whole marker set with the stores near the
        // new place.
        place(main, -37.8140, 144.9630)
        AppHost.waitUntil { markers(map).any { it.title == "Symetia Store Bourke Street" } }
        assertEquals(setOf("Symetia Store Bourke Street", "Symetia Store Richmond"), markers(map).map { it.title }.toSet())
        // A location that arrives once the map is left is dropped.
        val mapTab = fragments(main.supportFragmentManager).first { it is FindUsMapViewFragment && it.isResumed } as FindUsMapViewFragment
        main.onBackPressed()
        AppHost.waitUntil { !mapTab.isAdded }
        // The test passes as long as this call returns on the detached fragment without throwing.
        mapTab.currentLocationRetrieved()
    }

    @Test
    fun locationPermissionDeniedFetchesNoStores() {
        // No permission is granted here, so opening the map makes the app ask for it.
        val main = findUs(R.id.showMapsButton, sydney = true, granted = false)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions.single())
        // The denial is delivered by hand through the activity's permission result callback.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.settle(1500)
        // After the denial, no stores are fetched and the search box stays shown.
        assertTrue(markers(map(main)).isEmpty())
        assertTrue(main.findViewById<View>(R.id.findUsSearchText).isShown)
    }

    @Test
    fun mapsTurnedOnLaterAreRememberedForTheNextVisit() {
        val main = findUs(R.id.skipButton)
        // Tab 0 holds the map tab, which is still showing the maps-off notice from the skip
        // choice.
        main.findViewById<TabLayout>(R.id.baseTabLayout).getTabAt(0)!!.select()
        AppHost.settle()
        val mapTab = fragments(main.supportFragmentManager).first { it is FindUsMapViewFragment }.requireView()
        assertTrue(AppHost.screen(main), mapTab.text("Maps are turned off").isShown)
        click(mapTab.findViewById(R.id.allowMapsButton))
        // Waits until a SupportMapFragment exists, which shows the maps are now on.
        map(main)
        main.onBackPressed()
        // The home's cards take taps once its content has loaded again.
        AppHost.waitUntil { main.navHostDestination() == R.id.legacySupportDest &&
            generateSequence(main.findViewById<View>(R.id.findUs)) { it.parent as? View }.any { it.hasOnClickListeners() } }
        click(main.findViewById(R.id.findUs))
        click(sheet<GetHelpFindAStoreFragment>(main).requireView().findViewById(R.id.getDirectionsButton))
        // This time the find-us screen opens directly, without the data settings screen that
        // findUs() waits for, so the maps choice was kept.
        assertEquals(R.id.findUsDest, main.navHostDestination())
        AppHost.settle()
        // Only the resumed map fragment is checked, so an older instance still in the tree cannot
        // satisfy the assertion.
        val again = fragments(main.supportFragmentManager).first { it is FindUsMapViewFragment && it.isResumed }.requireView()
        assertTrue(again.findViewById<View>(R.id.mapContainer).isShown)
    }

    private fun support(user: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        // Launches signed in, then switches to the support tab, and settles so the tab's content
        // is loaded before the caller reads it.
        val main = AppHost.launchSignedIn(user, password)
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.supportDest
        AppHost.settle(1500)
        return main
    }

    /**
     * Find a store from the legacy support home, past the map data screen by [choice]; the device is
     * in central Sydney when [sydney], and the app may use its location when [granted].
     */
    private fun findUs(choice: Int, sydney: Boolean = false, granted: Boolean = true): MainActivity {
        // Always uses the account that lands on legacySupportDest.
        val main = support("sam.jones@example.com", "Blue-River-7")
        if (sydney) {
            // Both the permission and the location fix are set before find-us opens, so the screen
            // sees them on its first start.
            if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            place(main, -33.8700, 151.2070)
        }
        click(main.findViewById(R.id.findUs))
        click(sheet<GetHelpFindAStoreFragment>(main).requireView().findViewById(R.id.getDirectionsButton))
        // Every entry into find-us passes the data settings screen first, where choice picks
        // between maps and skip.
        AppHost.waitUntil { main.navHostDestination() == R.id.dataSettingsDest }
        click(main.findViewById(choice))
        AppHost.waitUntil { main.navHostDestination() == R.id.findUsDest }
        AppHost.settle()
        return main
    }

    /** The device's location provider reports a fix at [latitude], [longitude]. */
    private fun place(main: MainActivity, latitude: Double, longitude: Double) =
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            // The time is set to now, so the fix reads as current rather than stale.
            it.time = System.currentTimeMillis()
        })

    private fun search(main: MainActivity, suburb: String) {
        // Takes the first shown search box, because the list and map tabs can both hold a view
        // with this id.
        val box = main.window.decorView.views().first { it.id == R.id.findUsSearchText && it.isShown } as EditText
        box.requestFocus()
        box.setText(suburb)
        // settle gives the suburb lookup time to fill the matches.
        AppHost.settle(1500)
    }

    /** Searches "Sydney" and picks the suburb from the matches in the list [listId]: that list. */
    private fun pickSydney(main: MainActivity, listId: Int): RecyclerView {
        search(main, "Sydney")
        val list = main.findViewById<RecyclerView>(listId)
        // Waits for the matches, then settles so their rows are bound before the suburb row is
        // found by text.
        AppHost.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        AppHost.settle()
        click(list.text("SYDNEY NSW 2000"))
        return list
    }

    /** The shown sheet of type [T], wherever in the screen's fragments it was added. */
    private inline fun <reified T : DialogFragment> sheet(main: MainActivity): T {
        // Waits until the sheet has a view, because callers go straight to requireView().
        AppHost.waitUntil { fragments(main.supportFragmentManager).any { it is T && it.view != null } }
        AppHost.settle()
        // The first match in depth-first tree order is returned.
        return fragments(main.supportFragmentManager).first { it is T } as T
    }

    /** The map the map tab shows, and the markers it holds (the stand-in renderer keeps them). */
    private fun map(main: MainActivity): GoogleMap {
        AppHost.waitUntil { fragments(main.supportFragmentManager).any { it is SupportMapFragment } }
        // The map is read from the fragment's private field named "map".
        return field(fragments(main.supportFragmentManager).first { it is SupportMapFragment }, "map") as GoogleMap
    }

    @Suppress("UNCHECKED_CAST")
    private fun markers(map: GoogleMap) = field(map, "markers") as List<Marker>

    private fun field(of: Any, name: String): Any? =
        of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
