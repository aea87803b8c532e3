package com.symetia.android.myt.bills

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.paymentsettings.UpdatePaymentMethodFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPageFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentConfirmationFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentDetailsFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentMethodFragment
import com.symetia.android.myt.bills.subscription.SubscriptionPaymentSuccessFragment
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.views.SymetiaEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Bills tab's jobs from the app's start, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class BillsJobsTest {

    /**
     * Signs in with the onboarding flag preset by launchSignedIn, switches the bottom navigation
     * to Bills, then lets 1.5 s of real time pass with the looper idling so the tab's first loads
     * can land before callers inspect it.
     */
    private fun billsTab(user: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        val main = AppHost.launchSignedIn(user, password)
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.billsDest
        AppHost.settle(1500)
        return main
    }

    /**
     * Depth-first: each fragment is followed by every fragment of its own child manager, so
     * fragments nested inside pagers or navigation hosts are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Polls until some fragment of type T has a view and takes the last one in walk order, so a
     * newer instance wins over an older one still attached. The extra settle lets it finish its
     * first layout. If none appears, waitUntil fails after its 60 s limit.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        var found: T? = null
        AppHost.waitUntil { found = supportFragmentManager.all().filterIsInstance<T>().lastOrNull { it.view != null }; found != null }
        AppHost.settle(300)
        return found!!
    }

    /**
     * Clicks a view of this fragment by id, then gives the click 800 ms to take effect. It fails
     * if the fragment has no view or the id is not in its tree.
     */
    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        AppHost.settle(800)
    }

    /**
     * Fires the first clickable span in the text, as a tap on a link would. It throws if the text
     * is not Spanned or carries no span.
     */
    private fun clickLink(text: TextView) {
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
        AppHost.settle(1000)
    }

    /**
     * Joins the activity-wide screen reading with every text in the fragment's own tree. The
     * second part includes hidden views, because texts does not check visibility.
     */
    private fun text(f: Fragment): String = AppHost.screen(f.requireActivity()) + "\n" + texts(f.requireView())

    /**
     * Recursive flatten: a TextView gives its text, a group joins its children with newlines, and
     * any other view gives an empty string, so blank lines can appear.
     */
    private fun texts(v: View): String = when {
        v is TextView -> v.text.toString()
        v is android.view.ViewGroup -> (0 until v.childCount).joinToString("\n") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun payments(): List<JsonObject> = AppOnBackend.backend().state().getAsJsonArray("payments").map { it.asJsonObject }

    @Test
    fun billsTabShowsTheBillsAndSubscriptionTabs() {
        val main = billsTab()
        assertEquals(R.id.billsDest, main.navHostDestination())
        val screen = AppHost.screen(main)
        // The screen reading covers only shown views, so both tab titles must actually be visible.
        assertTrue(screen, screen.contains(main.getString(R.string.bills_title)) && screen.contains(main.getString(R.string.subscription)))
    }

    @Test
    fun subscriptionTabShowsUpcomingPaymentsAndTheFailedPaymentBanner() {
        val page = billsTab().shown<SubscriptionPageFragment>()
        val screen = text(page)
        assertTrue(screen, screen.contains("Your payment didn't go through") && screen.contains("Mobile plan M - shared 40GB") && screen.contains("$90.00"))
    }

    @Test
    fun failedPaymentIsPaidWithTheStoredCard() {
        val main = billsTab()
        // Counted before the flow so the later wait can detect the new payment.
        val before = payments().size
        val page = main.shown<SubscriptionPageFragment>()
        // The failed-payment banner's call to action starts the pay flow: details, then method,
        // then confirmation, then success.
        page.requireView().findViewById<View>(R.id.failedPaymentErrorView).findViewById<View>(R.id.informationCta).performClick()
        AppHost.settle(800)
        main.shown<SubscriptionPaymentDetailsFragment>().click(R.id.nextBtn)
        main.shown<SubscriptionPaymentMethodFragment>().click(R.id.savedCardView)
        main.shown<SubscriptionPaymentConfirmationFragment>().click(R.id.payNow)
        val success = main.shown<SubscriptionPaymentSuccessFragment>()
        AppHost.waitUntil { payments().size > before }
        AppHost.settle(800)
        // The payment recorded last must carry tid pm-alex-1.
        assertEquals("pm-alex-1", payments().last().get("tid").asString)
        assertTrue(text(success), text(success).contains("$90.00"))
    }

    @Test
    fun aRefreshAfterAFailedLoadKeepsTheListWhenThePageComesBack() {
        val main = AppHost.launchSignedIn()
        // The stand-in refuses the subscriptions of an account it no longer holds for alex.
        val account = AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("profile")
            .getAsJsonArray("customerAccounts")[0].asJsonObject
        account.addProperty("accountUUID", "acc-elsewhere")
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.billsDest
        val page = main.shown<SubscriptionPageFragment>()
        AppHost.waitUntil { page.requireView().findViewById<View>(R.id.cardErrorView).isShown }
        // Restoring the account id before tapping refresh lets the retry succeed.
        account.addProperty("accountUUID", "acc-alex-0001")
        page.click(R.id.refreshText)
        AppHost.waitUntil { page.requireView().findViewById<View>(R.id.subscriptionRecyclerView).isShown }
        page.click(R.id.pastPayment)
        AppHost.waitUntil { main.navHostDestination() == R.id.paymentHistoryDest }
        // After going back to the page, it must show the list again rather than the earlier error
        // state.
        main.onBackPressed()
        AppHost.waitUntil { main.navHostDestination() == R.id.billsDest }
        val again = main.shown<SubscriptionPageFragment>()
        assertTrue(text(again), again.requireView().findViewById<View>(R.id.subscriptionRecyclerView).isShown)
        assertTrue(text(again), text(again).contains("Mobile plan M - shared 40GB"))
    }

    @Test
    fun paymentSettingsShowTheStoredCard() {
        val main = billsTab()
        main.shown<SubscriptionPageFragment>().click(R.id.updatePaymentDetails)
        AppHost.waitUntil { main.navHostDestination() == R.id.paymentSettingsDest }
        AppHost.settle(1000)
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("1881"))
    }

    /**
     * Opens the card form through payment settings: the saved card's edit control leads to the
     * form, which is returned once its card-number field is shown.
     */
    private fun openCardForm(main: MainActivity): UpdatePaymentMethodFragment {
        main.shown<SubscriptionPageFragment>().click(R.id.updatePaymentDetails)
        AppHost.waitUntil { main.navHostDestination() == R.id.paymentSettingsDest }
        AppHost.settle(1000)
        main.findViewById<View>(R.id.savedCardEdit).performClick()
        AppHost.settle(1000)
        val form = main.shown<UpdatePaymentMethodFragment>()
        AppHost.waitUntil { form.requireView().findViewById<View>(R.id.cardNumber).isShown }
        return form
    }

    /**
     * Fills the three fields through SymetiaEditText's inputText, then submits.
     */
    private fun UpdatePaymentMethodFragment.enter(number: String, expiry: String, cvv: String) {
        requireView().findViewById<SymetiaEditText>(R.id.cardNumber).inputText = number
        requireView().findViewById<SymetiaEditText>(R.id.expiryDate).inputText = expiry
        requireView().findViewById<SymetiaEditText>(R.id.securityCode).inputText = cvv
        click(R.id.submit)
    }

    @Test
    fun aNewCardIsTokenizedWithBraintreeAndStored() {
        val main = billsTab()
        val form = openCardForm(main)
        form.enter("4111111111111111", "12/30", "123")
        val cards = { AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("paymentMethods") }
        // Waits for a stored card whose displayMPan ends in 1111, the last four digits entered.
        AppHost.waitUntil { cards().any { it.asJsonObject.get("displayMPan").asString.endsWith("1111") } }
        AppHost.settle(800)
        assertTrue(text(form), text(form).contains("1111"))
    }

    @Test
    fun aCardWithAPastExpiryIsNotSent() {
        val main = billsTab()
        val form = openCardForm(main)
        // The expiry 01/20 is already past.
        form.enter("4111111111111111", "01/20", "123")
        // There is nothing to wait for when no request should go out, so a fixed 1.5 s is used
        // instead.
        AppHost.settle(1500)
        val cards = AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("paymentMethods")
        // The card list still holds only its one card, and the form stays open.
        assertEquals(1, cards.size())
        assertTrue(form.requireView().findViewById<View>(R.id.cardNumber).isShown)
    }

    @Test
    fun paymentHistoryListsPastPaymentsAndOpensAReceipt() {
        val main = billsTab()
        main.shown<SubscriptionPageFragment>().click(R.id.pastPayment)
        AppHost.waitUntil { main.navHostDestination() == R.id.paymentHistoryDest }
        // The receipt link view appears once the history has loaded; clicking its span opens the
        // digital receipt.
        AppHost.waitUntil { main.findViewById<View>(R.id.receiptView)?.isShown == true }
        AppHost.settle(500)
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("$90.00"))
        clickLink(main.findViewById(R.id.receiptView))
        AppHost.waitUntil { main.navHostDestination() == R.id.digitalReceiptDest }
        AppHost.waitUntil { AppHost.screen(main).contains("RCP-1001") }
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("12 345 678 901"))
    }

    @Test
    fun emptyPaymentHistoryShowsNothingToSee() {
        // This account is expected to have no past payments, so the history shows its empty state.
        val main = billsTab("casey.new@example.com", "Fresh-Start-1")
        main.shown<SubscriptionPageFragment>().click(R.id.pastPayment)
        AppHost.waitUntil { main.navHostDestination() == R.id.paymentHistoryDest }
        // No view marks the end of loading for an empty list, so a fixed 2 s wait replaces
        // waitUntil.
        AppHost.settle(2000)
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains(main.getString(R.string.nothing_to_see_here)))
    }

    @Test
    fun legacyUserSeesBillingAccountsWithViewBillDetails() {
        val main = billsTab("sam.jones@example.com", "Blue-River-7")
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains("View bill details"))
    }

    @Test
    fun billsListShowsAccountsAndViewBillOpensTheHistoryChart() {
        // Sam's postpaid account, held by Alex's customer account, so that a subscription user has bills.
        val account = AppOnBackend.backend().state().getAsJsonArray("billingAccounts")[0].asJsonObject
        // Changed before launch so the first bills load already includes this account.
        account.getAsJsonObject("accountDetails").addProperty("customerId", "1000001")
        val main = billsTab()
        val page = main.shown<BillsPageFragment>()
        // The page may first show other content, so the test waits until the viewBill control is
        // shown.
        AppHost.waitUntil { page.requireView().findViewById<View>(R.id.viewBill)?.isShown == true }
        val screen = text(page)
        assertTrue(screen, screen.contains("Home account"))
        page.click(R.id.viewBill)
        AppHost.waitUntil { main.navHostDestination() == R.id.billHistoryDest }
        AppHost.settle(1000)
        val chart = main.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.billHistoryBar)
        // The history chart's first data set must hold at least one entry.
        assertTrue(chart.data.dataSets[0].entryCount > 0)
    }

    @Test
    fun aDeclinedNewCardPaymentShowsTheRefusal() {
        val main = billsTab()
        val before = payments().size
        main.shown<SubscriptionPageFragment>().requireView().findViewById<View>(R.id.failedPaymentErrorView)
            .findViewById<View>(R.id.informationCta).performClick()
        AppHost.settle(800)
        main.shown<SubscriptionPaymentDetailsFragment>().click(R.id.nextBtn)
        // Choosing a new card opens the card form in pay mode, where payNow is the action to wait
        // for.
        main.shown<SubscriptionPaymentMethodFragment>().click(R.id.newCardView)
        val form = main.shown<UpdatePaymentMethodFragment>()
        AppHost.waitUntil { form.requireView().findViewById<View>(R.id.payNow).isShown }
        form.requireView().findViewById<SymetiaEditText>(R.id.cardNumber).inputText = "4000000000000002"
        form.requireView().findViewById<SymetiaEditText>(R.id.expiryDate).inputText = "12/30"
        form.requireView().findViewById<SymetiaEditText>(R.id.securityCode).inputText = "123"
        form.click(R.id.payNow)
        // The outcome screen is the success fragment even on refusal, so the wait is for its text
        // to carry the insufficient-funds header.
        val result = main.shown<SubscriptionPaymentSuccessFragment>()
        val refusal = main.getString(R.string.generic_error_header_for_insufficient_funds)
        AppHost.waitUntil { text(result).contains(refusal) }
        assertEquals(before, payments().size)
    }
}
