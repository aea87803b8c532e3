/*
 * Robolectric tests follow orders from the services dashboard's order alert into the orders list
 * and the order detail, running against the AppOnBackend shadow. ordersList signs in, taps the
 * alert and waits for a card, and most tests then call openDetail. Any changes to the backend's
 * JSON are made between those two steps, so the detail load reads them. Assertions check the
 * screen text, the intents Robolectric records, the calendar insert statements, and the backend
 * JSON itself to see what the app wrote. FragmentManager.all walks nested child fragments, which
 * card, shown and several assertions need to reach tab and dialog fragments.
 */
package com.symetia.android.myt.orders

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.ARG_VIDEO_URL
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.main.VideoPlayerActivity
import com.symetia.android.myt.messaging.EntrySection
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor

/** Orders from the services dashboard's order alert, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class OrdersJobsTest {

    /**
     * Lists every fragment depth first, each parent before its children, through every level of
     * childFragmentManager, so fragments held only by nested managers are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Signs in, taps the dashboard's order alert and waits for the active orders. */
    private fun ordersList(user: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        // With no arguments this signs in as alex, the account whose ORD-1001 most tests use.
        val main = AppHost.launchSignedIn(user, password)
        tapOrderAlert(main)
        // The alert's CTA is expected to navigate to the orders tab destination.
        AppHost.waitUntil { main.navHostDestination() == R.id.ordersTabDest }
        // A visible details button means at least one order card is bound.
        AppHost.waitUntil { main.findViewById<View>(R.id.showDetails)?.isShown == true }
        // Drains the activity starts queued so far, so tests that read nextStartedActivity see
        // only what they trigger.
        while (shadowOf(main).nextStartedActivity != null) Unit
        return main
    }

    /** Scrolls the dashboard to its top, where the order alert goes, and taps its CTA. */
    private fun tapOrderAlert(main: MainActivity) {
        // Polls until the order view exists; the scroll repeats on every poll because the
        // RecyclerView binds only items near the visible range, and the alert sits at the top.
        AppHost.waitUntil {
            main.findViewById<RecyclerView>(R.id.servicesRecyclerView)?.scrollToPosition(0)
            main.findViewById<View>(R.id.orderView) != null
        }
        // informationCta is looked up inside orderView so that a CTA with the same id in another
        // card is not clicked.
        main.findViewById<View>(R.id.orderView).findViewById<View>(R.id.informationCta).performClick()
    }

    /** Taps "show details" on the order card with [description], in either tab. */
    private fun showDetails(main: MainActivity, description: String) {
        // The list may still be loading the account's orders.
        AppHost.waitUntil { card(main, description) != null }
        card(main, description)!!.findViewById<View>(R.id.showDetails).performClick()
    }

    /** The order card with [description], in either tab. */
    private fun card(main: MainActivity, description: String): View? = main.supportFragmentManager.all().filterIsInstance<OrderFragment>()
        .map { it.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView) }
        .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .firstOrNull { it.findViewById<android.widget.TextView>(R.id.orderName)?.text == description }

    /** The order [id] as the backend stand-in holds it. */
    private fun order(id: String): JsonObject = AppOnBackend.backend().state().getAsJsonArray("orders")
        .map { it.asJsonObject }.first { it["orderId"].asString == id }

    /**
     * The appointment lives in ORD-1001's third milestone (index 2); it is read afresh on each
     * call so it shows what the backend holds after the app's requests.
     */
    private fun appointment(): JsonObject = order("ORD-1001").getAsJsonArray("milestones")[2].asJsonObject.getAsJsonObject("appointment")

    /**
     * Waits until a fragment of type T has a view, then returns the first such fragment in all()
     * order; the reified T lets the is-check run at runtime.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T {
        AppHost.waitUntil { main.supportFragmentManager.all().any { it is T && it.view != null } }
        return main.supportFragmentManager.all().filterIsInstance<T>().first()
    }

    /** Taps the link span of a ClickableTextView and returns the activity it starts. */
    private fun tapLink(main: MainActivity, link: TextView): Intent {
        // The cast fails unless the TextView's text is Spanned.
        val text = link.text as Spanned
        // single() requires exactly one ClickableSpan; onClick is called directly instead of
        // simulating a touch at the span's position.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        // Returns the next queued start; callers rely on ordersList having drained the earlier
        // ones.
        return shadowOf(main).nextStartedActivity
    }

    private fun openDetail(main: MainActivity, description: String) {
        showDetails(main, description)
        AppHost.waitUntil { main.navHostDestination() == R.id.orderDetailDest }
        // Either view marks the detail as loaded: the calendar button for the appointment order,
        // or the SIM replacement view for the bring-your-number order.
        AppHost.waitUntil { main.findViewById<View>(R.id.btnAddToCalendar)?.isShown == true || main.findViewById<View>(R.id.simReplacementView)?.isShown == true }
        // A short settle lets the remaining bindings finish after the first marker appears.
        AppHost.settle(500)
    }

    @Test
    fun orderAlertOpensTheActiveOrders() {
        val main = ordersList()
        val screen = AppHost.screen(main)
        // Both the description and the order id ORD-1001 are expected on screen.
        assertTrue(screen, screen.contains("Home Internet Unlimited") && screen.contains("ORD-1001"))
    }

    @Test
    fun orderDetailShowsTheTimeline() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        // The timeline container holds a single child view for this order.
        assertEquals(1, main.findViewById<android.view.ViewGroup>(R.id.orderTimeLineContainer).childCount)
    }

    @Test
    fun historyTabShowsTheCompletedLegacyOrderWhichOpensInTheBrowser() {
        // Signs in as sam, whose current and completed orders the history tab is checked against.
        val main = ordersList("sam.jones@example.com", "Blue-River-7")
        // Tab index 1 is the history tab; the pager's currentItem is checked to confirm that the
        // tap moved it.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.baseTabLayout).getTabAt(1)!!.view.performClick()
        AppHost.waitUntil { card(main, "Phone X 128GB")?.isShown == true }
        assertEquals(1, main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.baseTabPager).currentItem)
        // Only the completed order's card shows its completion date.
        val completed = card(main, "Phone X 128GB")!!.findViewById<com.symetia.android.myt.views.LabeledTextView>(R.id.orderDate)
        // The completed order's date row is visible, unlike the one checked for the other card
        // below.
        assertTrue(completed.isShown)
        // The stand-in's order was completed 36 days ago (created 40 days ago).
        assertEquals(java.time.LocalDate.now().minusDays(36).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy")), completed.valueText)
        // An order card with no completion date sets its date row to GONE.
        assertEquals(View.GONE, card(main, "Home phone line move")!!.findViewById<View>(R.id.orderDate).visibility)
        showDetails(main, "Phone X 128GB")
        // Opening this order's details starts an activity for the order's web URL instead of
        // navigating in the app.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("https://orders.example/ORD-2001", intent.dataString)
    }

    @Test
    fun portInIsResumedFromTheOrder() {
        val main = ordersList()
        openDetail(main, "Mobile plan S - bring your number")
        // The SIM replacement panel's CTA resumes the port-in; success shows as a
        // PortInSuccessFragment anywhere in the fragment tree.
        main.findViewById<View>(R.id.simReplacementView).findViewById<View>(R.id.informationCta).performClick()
        AppHost.waitUntil { main.supportFragmentManager.all().any { it is PortInSuccessFragment } }
    }

    @Test
    fun refusedPortInShowsThePortInError() {
        val main = ordersList()
        openDetail(main, "Mobile plan S - bring your number")
        // The number was moved meanwhile, so the stand-in refuses to resume the cutover.
        AppOnBackend.backend().state().getAsJsonArray("holdings")[0].asJsonObject.getAsJsonArray("servicesView")[1].asJsonObject
            .getAsJsonArray("subscriptions")[0].asJsonObject.getAsJsonArray("services")[0].asJsonObject.addProperty("status", "ACTIVE")
        // The tap comes after the holding was changed, so the resume request sees the ACTIVE
        // status.
        main.findViewById<View>(R.id.simReplacementView).findViewById<View>(R.id.informationCta).performClick()
        AppHost.waitUntil { AppHost.screen(main).contains(main.getString(R.string.port_in_sim_error)) }
        // No success page may appear after the refusal.
        assertTrue(main.supportFragmentManager.all().none { it is PortInSuccessFragment })
    }

    @Test
    fun calendarPermissionDeniedOpensTheCalendarEditor() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        // The click asks for the calendar permission; the answer is then delivered by hand.
        main.findViewById<View>(R.id.btnAddToCalendar).performClick()
        val detail = main.supportFragmentManager.all().filterIsInstance<OrderDetailFragment>().first()
        // Delivers request code 2 as denied straight to the fragment, instead of through a
        // permission dialog.
        detail.onRequestPermissionsResult(2, arrayOf(android.Manifest.permission.WRITE_CALENDAR), intArrayOf(PackageManager.PERMISSION_DENIED))
        val intent = shadowOf(main).nextStartedActivity
        // When permission is denied, the fragment starts an ACTION_INSERT intent, which hands the
        // event to a calendar editor instead of writing it.
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // On this path CALENDAR_ID is expected to be 3, while the granted path below reads the id
        // from the device.
        assertEquals(3, intent.getIntExtra(CalendarContract.Events.CALENDAR_ID, -1))
    }

    @Test
    fun appointmentIsAddedToTheCalendarWithPermission() {
        val main = ordersList()
        // The permission is granted up front, so the fragment writes the event through the content
        // resolver instead of starting an editor.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.WRITE_CALENDAR)
        // The device has one writable calendar, id 7: the event goes there.
        shadowOf(main.application.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, object : BaseCursor() {
            // The cursor reports a first row and returns 7 from getLong for every column, so
            // whatever column the app reads as the calendar id gives 7.
            override fun moveToFirst() = true
            override fun getLong(columnIndex: Int) = 7L
            // close does nothing, so the app can close the cursor without error.
            override fun close() {}
        })
        openDetail(main, "Home Internet Unlimited")
        main.findViewById<View>(R.id.btnAddToCalendar).performClick()
        AppHost.waitUntil { AppHost.screen(main).contains(main.getString(R.string.appmt_added_to_calendar)) }
        // Exactly one insert into Events is expected; single() fails on none or on several.
        val insert = shadowOf(main.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals(7, insert.contentValues.getAsInteger(CalendarContract.Events.CALENDAR_ID))
        assertEquals("NBN connection at your premises", insert.contentValues.getAsString(CalendarContract.Events.DESCRIPTION))
    }

    @Test
    fun appointmentIsRescheduledToTheChosenSlot() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        // Saves the backend's start date before rescheduling, to compare after the change is
        // confirmed.
        val before = appointment()["startDate"].asString
        main.findViewById<View>(R.id.btnRescheduleAppointment).performClick()
        val dialog = shown<RescheduleDialogFragment>(main).requireView()
        val slots = dialog.findViewById<RecyclerView>(R.id.slotRecyclerView)
        // Slots come from the backend after the dialog opens, so the list starts empty.
        AppHost.waitUntil { slots.childCount > 0 }
        val slot = slots.getChildAt(0).findViewById<TextView>(R.id.slotRadioButton)
        slot.performClick()
        // Choosing a slot copies its label into the new-appointment field.
        assertEquals(slot.text, dialog.findViewById<TextView>(R.id.newApntValueTextView).text)
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        val changed = shown<AppointmentChangedDialogFragment>(main).requireView()
        assertTrue(changed.findViewById<TextView>(R.id.newAppointmentDateView).text.isNotBlank())
        // The backend's appointment start has changed, so the confirm sent a reschedule request.
        assertTrue(appointment()["startDate"].asString != before)
        // The reschedule dialog closes once the confirmation note is shown.
        assertTrue(main.supportFragmentManager.all().none { it is RescheduleDialogFragment })
        // Closing the note reloads the order: one timeline, showing the new slot's day.
        val newSlot = changed.findViewById<TextView>(R.id.newAppointmentDateView).text.toString()
        changed.findViewById<View>(R.id.close).performClick()
        val timeline = main.findViewById<android.view.ViewGroup>(R.id.orderTimeLineContainer)
        // The timeline shows only the leading part of the slot label, so a prefix match ties the
        // two together.
        AppHost.waitUntil { timeline.findViewById<TextView>(R.id.tvDate)?.text?.let { newSlot.startsWith(it.toString()) } == true }
        // Reloading replaces the timeline instead of adding to it: there is still one child.
        assertEquals(1, timeline.childCount)
    }

    @Test
    fun noFreeSlotsLeaveTheAppointmentAndCloseDismisses() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        // With slotDays at 0 the backend is expected to offer no slots; it is set after the detail
        // loaded, so only the reschedule request sees it.
        AppOnBackend.backend().state().getAsJsonObject("settings").addProperty("slotDays", 0)
        // The whole appointment JSON is saved as text, so any change the app causes is caught.
        val before = appointment().toString()
        main.findViewById<View>(R.id.btnRescheduleAppointment).performClick()
        val dialog = shown<RescheduleDialogFragment>(main).requireView()
        assertEquals(0, dialog.findViewById<RecyclerView>(R.id.slotRecyclerView).adapter!!.itemCount)
        // Confirm is tapped with nothing selected; this must neither send a change nor show the
        // changed note.
        dialog.findViewById<View>(R.id.confirmButton).performClick()
        dialog.findViewById<View>(R.id.close).performClick()
        AppHost.settle()
        assertTrue(main.supportFragmentManager.all().none { it is RescheduleDialogFragment || it is AppointmentChangedDialogFragment })
        // The appointment is unchanged, which shows no reschedule reached the backend.
        assertEquals(before, appointment().toString())
    }

    @Test
    fun shipmentTrackingLinkOpensTheCourierPage() {
        val main = ordersList()
        openDetail(main, "Home Internet Unlimited")
        // The tracking link is the only span in trackingUrl; the courier URL is expected to carry
        // the shipment's consignment number.
        val intent = tapLink(main, main.findViewById(R.id.trackingUrl))
        assertEquals("https://tracking.example/CN77001", intent.dataString)
    }

    /** Taps the self-install video of an order with a kit for [technology]; returns the URL that the video player loads. */
    private fun selfInstallVideo(technology: String): String {
        val main = ordersList()
        // Turns ORD-1001 into a self-install kit order for the given technology, after ordersList
        // and before openDetail, so the detail load reads it.
        order("ORD-1001").apply { addProperty("installationType", "SIK"); addProperty("technologyType", technology) }
        // The first shipped hardware item gets the app's own product_id string, which this test
        // needs for the video thumbnail to be shown.
        order("ORD-1001").getAsJsonArray("milestones")[1].asJsonObject.getAsJsonObject("shipment")
            .getAsJsonArray("shipmentHardwareDetails")[0].asJsonObject.addProperty("productId", main.getString(R.string.product_id))
        openDetail(main, "Home Internet Unlimited")
        main.findViewById<View>(R.id.youtubeThumbnailView).performClick()
        // Tapping the thumbnail is expected to start VideoPlayerActivity within the app.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        // The recorded intent is replayed into a real VideoPlayerActivity to see what its WebView
        // loads.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The WebView's last loaded URL must equal the ARG_VIDEO_URL extra; that URL is returned
        // to the test.
        return shadowOf(player.findViewById<WebView>(R.id.webviewPlayer)).lastLoadedUrl.also { assertEquals(it, intent.getStringExtra(ARG_VIDEO_URL)) }
    }

    @Test
    fun selfInstallVideoPlaysInTheVideoPlayer() {
        val url = selfInstallVideo("FTTN")
        val app = RuntimeEnvironment.getApplication()
        // FTTN is expected to use the fttn_fttb video id in the youtube_video_link format.
        assertEquals(app.getString(R.string.youtube_video_link, app.getString(R.string.fttn_fttb_video_id)), url)
    }

    @Test
    fun selfInstallVideoOfTheOtherTechnologyPairHasItsOwnId() {
        val url = selfInstallVideo("HFC")
        val app = RuntimeEnvironment.getApplication()
        // HFC is expected to use the fttc_hfc video id in the same format.
        assertEquals(app.getString(R.string.youtube_video_link, app.getString(R.string.fttc_hfc_video_id)), url)
        // The id after "v=" must be non-empty and differ from the FTTN one, so two equal resource
        // strings would fail.
        assertTrue(url, url.substringAfter("v=").let { it.isNotEmpty() && it != app.getString(R.string.fttn_fttb_video_id) })
    }

    @Test
    fun cancelledOrderOffersTheCustomerCareDialer() {
        val main = ordersList()
        // The order is cancelled after the list has loaded, so only the detail load sees the new
        // status.
        order("ORD-1001").addProperty("orderStatus", "CANCELLED")
        openDetail(main, "Home Internet Unlimited")
        val panel = main.findViewById<View>(R.id.serviceStatusView)
        assertTrue(AppHost.screen(main).contains(main.getString(R.string.order_cancelled)))
        // The label's link span starts the dialer.
        val intent = tapLink(main, panel.findViewById(R.id.informationLabel))
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The number reaches the dial intent with its spaces kept.
        assertEquals("tel:1800 555 010", intent.dataString)
    }

    @Test
    fun completedOrderShowsItsDateAndLeadsToServices() {
        val main = ordersList()
        // Sets COMPLETE and copies orderCreatedDate into orderCompletedDate, so there is a
        // completion date to show.
        order("ORD-1001").apply { addProperty("orderStatus", "COMPLETE"); add("orderCompletedDate", get("orderCreatedDate")) }
        // Uses showDetails with its own wait below instead of openDetail, whose markers are the
        // calendar button or the SIM view.
        showDetails(main, "Home Internet Unlimited")
        // The completion date is filled once the order has loaded.
        AppHost.waitUntil { main.findViewById<com.symetia.android.myt.views.LabeledTextView>(R.id.orderDate)?.valueText?.isNotEmpty() == true }
        assertTrue(main.findViewById<View>(R.id.orderDate).isShown && main.findViewById<View>(R.id.serviceStatusView).isShown)
        // The status panel's CTA is expected to lead to the services destination.
        main.findViewById<View>(R.id.serviceStatusView).findViewById<View>(R.id.informationCta).performClick()
        AppHost.waitUntil { main.navHostDestination() == R.id.servicesDest }
    }

    @Test
    fun failedDeliveryOffersChat() {
        val main = ordersList()
        // The second milestone (index 1) is marked ERROR, with its shipment's sub-status set to
        // FAILED.
        order("ORD-1001").getAsJsonArray("milestones")[1].asJsonObject.apply {
            addProperty("milestoneStatus", "ERROR")
            getAsJsonObject("shipment").addProperty("subStatus", "FAILED")
        }
        openDetail(main, "Home Internet Unlimited")
        val intent = tapLink(main, main.findViewById<View>(R.id.serviceStatusView).findViewById(R.id.informationLabel))
        // Both values are read as extras: DESTINATION_ID points at the chat onboarding and
        // entrySection is GET_HELP_STATIC.
        assertEquals(R.id.chatUsOnBoardingDest, intent.getIntExtra("DESTINATION_ID", 0))
        assertEquals(EntrySection.GET_HELP_STATIC, intent.getSerializableExtra("entrySection"))
    }
}
