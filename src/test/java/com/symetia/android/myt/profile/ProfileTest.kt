/*
 * Runs profile-tab journeys end to end in MainActivity under Robolectric, with AppOnBackend
 * shadowing the backend. Tests can edit the backend's JSON state before launching. Each test
 * starts signed in through launchSignedInOnProfile, taps views by id, and waits with
 * AppHost.waitUntil or settle because the app's work completes asynchronously. Helpers chain the
 * longer flows: addSamAndOpenTheSheet signs a second ID in and reopens the manage sheet, and row
 * finds a list entry by its text. openChangePasswordPage and changePassword replay the custom-tab
 * round trip, whose result is fed back to MainActivity through receiveResult.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.login.ALEX
import com.symetia.android.myt.login.ALEX_PASSWORD
import com.symetia.android.myt.login.SAM
import com.symetia.android.myt.login.SAM_PASSWORD
import com.symetia.android.myt.login.SignInSteps.browse
import com.symetia.android.myt.login.SignInSteps.launchSignedInOnProfile
import com.symetia.android.myt.login.SignInSteps.prefs
import com.symetia.android.myt.login.SignInSteps.shown
import com.symetia.android.myt.login.SignInSteps.tap
import com.symetia.android.myt.login.SignInSteps.texts
import com.symetia.android.myt.login.SignInSteps.waitForText
import com.symetia.android.myt.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile tab signed in, from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class ProfileTest {

    @Test
    fun profileHomeShowsTheSignedInUser() {
        // The default launch signs in as ALEX, so both the stored full name and the user name must
        // appear on the profile home.
        val main = launchSignedInOnProfile()
        val screen = AppHost.screen(main)
        // The rendered screen text is the assertion message, so a failure shows what was actually
        // on screen.
        assertTrue(screen, screen.contains(main.userAccountManager.currentUser!!.fullName!!))
        assertTrue(screen, screen.contains(ALEX))
    }

    @Test
    fun manageIdsAddsAnotherIdAndRemovesOne() {
        val main = launchSignedInOnProfile()
        val sheet = addSamAndOpenTheSheet(main)
        assertTrue(AppHost.screen(main).contains(SAM))
        tap(sheet, R.id.removeAccountButton)
        // In delete mode each saved ID has its trash button; alex, not the active one, is removed.
        row(sheet, ALEX).findViewById<View>(R.id.statusImageView).performClick()
        // The expected message is formatted from the app's own string resource with ALEX, so it
        // matches the app's wording exactly.
        waitForText(main, main.getString(R.string.user_delete_success_message, ALEX))
        // The row goes away only after the list updates, hence waiting rather than asserting at
        // once.
        AppHost.waitUntil { !texts(sheet).contains(ALEX) }
    }

    @Test
    fun manageIdsSwitchesToAnotherSavedId() {
        val main = launchSignedInOnProfile()
        // SAM was added last and is the active ID, so tapping ALEX's row is a switch.
        row(addSamAndOpenTheSheet(main), ALEX).performClick()
        waitForText(main, main.getString(R.string.account_switch_success_message, ALEX))
        // Checked on the account manager as well as on screen, so the switch reached the account
        // state.
        assertEquals(ALEX, main.userAccountManager.currentUser!!.userAccount.userName)
        // The profile header updates to the switched user's full name only after the state
        // changes, so it is awaited.
        AppHost.waitUntil { AppHost.screen(main).contains("Alex Citizen") }
    }

    @Test
    fun removingTheActiveIdMakesTheOtherOneActive() {
        val main = launchSignedInOnProfile()
        val sheet = addSamAndOpenTheSheet(main)
        tap(sheet, R.id.removeAccountButton)
        // SAM is active after being added, so removing it must leave ALEX and make ALEX active.
        row(sheet, SAM).findViewById<View>(R.id.statusImageView).performClick()
        waitForText(main, main.getString(R.string.account_switch_success_message, ALEX))
        assertEquals(ALEX, main.userAccountManager.currentUser!!.userAccount.userName)
    }

    @Test
    fun removingAllIdsShowsTheSignedOutProfile() {
        val main = launchSignedInOnProfile()
        val sheet = addSamAndOpenTheSheet(main)
        tap(sheet, R.id.removeAccountButton)
        tap(sheet, R.id.removeAllAccountsButton)
        // With every saved ID removed, the app must move to profileLoginDest and report no
        // signed-in user.
        AppHost.waitUntil { main.navHostDestination() == R.id.profileLoginDest }
        assertFalse(main.userAccountManager.isLoggedIn)
    }

    /** Manage IDs, add another: sam signs in beside alex; the sheet opens again with both saved. */
    private fun addSamAndOpenTheSheet(main: MainActivity): DialogFragment {
        tap(main, R.id.manageSymetiaIdButton)
        // The sheet is looked up by its fragment tag manage_account_bottom_sheet.
        val first = shown<DialogFragment>(main, "manage_account_bottom_sheet")
        // The saved-ID list loads asynchronously, so ALEX must be listed before the add button is
        // used.
        AppHost.waitUntil { texts(first).contains(ALEX) }
        tap(first, R.id.addAccountButton)
        // After SAM's sign-in succeeds, the sheet is opened again so that the returned sheet
        // reflects the added account.
        browse(main, SAM, SAM_PASSWORD)
        waitForText(main, main.getString(R.string.account_add_success_message, SAM))
        tap(main, R.id.manageSymetiaIdButton)
        val sheet = shown<DialogFragment>(main, "manage_account_bottom_sheet")
        // Both names must be listed, because the tests act on this sheet and row needs both rows
        // to exist.
        AppHost.waitUntil { texts(sheet).contains(ALEX) && texts(sheet).contains(SAM) }
        return sheet
    }

    /** The sheet's row of [user]. */
    private fun row(sheet: DialogFragment, user: String): View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.userAccountsList)
        // Only rows currently attached as children of the RecyclerView are searched. first throws
        // NoSuchElementException when no row shows [user].
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(user) }
    }

    @Test
    fun changePasswordSignsOutAndOffersSignInAgain() {
        val main = launchSignedInOnProfile()
        // The intent MainActivity started for a result; it is later handed back to receiveResult
        // as the request being answered.
        val started = openChangePasswordPage(main)
        // With the right current password, the posted change succeeds on the backend.
        val result = changePassword(main, started, ALEX_PASSWORD, "Brand-New-Pass-1")
        assertEquals(Activity.RESULT_OK, result.first)
        // Delivers the management activity's result to MainActivity, as the return from the custom
        // tab would.
        shadowOf(main).receiveResult(started, result.first, result.second)
        val dialog = shown<DialogFragment>(main, "password_change_success_dialog")
        // A successful change leaves the user signed out even before the dialog offers to sign in
        // again.
        assertFalse(main.userAccountManager.isLoggedIn)
        tap(dialog, R.id.signInAgainButton)
        // The sign-in page opens for the same user, who now signs in with the new password.
        browse(main, ALEX, "Brand-New-Pass-1")
        // Both must hold, since reaching profileDest while still signed out would mean the new
        // password did not work.
        AppHost.waitUntil { main.navHostDestination() == R.id.profileDest && main.userAccountManager.isLoggedIn }
    }

    @Test
    fun failedChangePasswordKeepsTheUserSignedIn() {
        val main = launchSignedInOnProfile()
        val started = openChangePasswordPage(main)
        // A wrong current password makes the backend refuse the change; the result is passed on
        // unchecked.
        val result = changePassword(main, started, "wrong-current", "Brand-New-Pass-1")
        shadowOf(main).receiveResult(started, result.first, result.second)
        // settle lets any reaction to the result run, so the checks below for an unchanged state
        // are not made too early.
        AppHost.settle()
        assertTrue(main.userAccountManager.isLoggedIn)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("password_change_success_dialog"))
    }

    @Test
    fun changePasswordPageGetsAUserNameWithAPlusAsTyped() {
        // A '+' in the user name is read back as a space by form decoding unless it was sent
        // percent-encoded.
        val user = "alex+home@example.com"
        // The backend's first user is renamed before launch, so sign-in uses the new name with
        // ALEX's password.
        AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject.addProperty("userName", user)
        val main = launchSignedInOnProfile(user, ALEX_PASSWORD)
        // Passing user makes the security screen check look for the renamed account.
        val started = openChangePasswordPage(main, user)
        // Only setup is run, which is enough to read the page URL the management activity opens;
        // nothing is posted.
        val management = Robolectric.buildActivity(ChangePasswordManagementActivity::class.java, started).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        // The page reads its fragment as the browser's URLSearchParams does: '+' is a space, %XX a byte.
        val hint = page.encodedFragment!!.split("&").first { it.startsWith("login_hint=") }.substringAfter("=")
        // URLDecoder turns '+' into a space as the browser does, so this passes only if '+' was
        // sent as %2B. The page URL is the failure message.
        assertEquals(page.toString(), user, java.net.URLDecoder.decode(hint, "UTF-8"))
    }

    /** Profile, security and access, change password, use the current password: the page opens. */
    private fun openChangePasswordPage(main: MainActivity, user: String = ALEX): Intent {
        tap(main, R.id.securityAccessButton)
        // Checked after each navigation tap, so a wrong destination fails here and not in a later
        // step.
        assertEquals(R.id.securityAccessDest, main.navHostDestination())
        assertTrue(AppHost.screen(main).contains(user))
        tap(main, R.id.changePasswordDetails)
        // The change-password options appear in the bottom sheet tagged
        // change_password_bottom_sheet.
        val options = shown<DialogFragment>(main, "change_password_bottom_sheet")
        tap(options, R.id.useCurrentPasswordOptionBtn)
        // Returns the intent MainActivity started for a result, which callers use both to build
        // the management activity and to answer with receiveResult.
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    /** Plays the custom tab: posts the change on the stand-in's page and follows its redirect. */
    private fun changePassword(main: MainActivity, started: Intent, current: String, next: String): Pair<Int, Intent?> {
        // Building from the started intent replays exactly what MainActivity launched.
        val management = Robolectric.buildActivity(ChangePasswordManagementActivity::class.java, started).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        // postForm submits the change form to the page URL and returns the redirect used below.
        // The username sent is always ALEX, whatever user opened the page.
        val redirect = AppHost.postForm(page, mapOf("username" to ALEX, "password" to current, "new_password" to next))
        // The pause, stop, newIntent, restart, resume order makes the redirect arrive as the
        // activity returns to the front.
        management.pause().stop()
        management.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).restart().resume()
        // Result code and intent as a pair; the intent is null when the activity set none.
        return shadowOf(management.get()).resultCode to shadowOf(management.get()).resultIntent
    }

    @Test
    fun appLockTurnedOnLocksTheNextStartUntilTheCredentialIsConfirmed() {
        val main = launchSignedInOnProfile()
        val keyguard = shadowOf(main.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        // The shadow keyguard is made secure so that turning on the app lock can ask for the
        // device credential.
        keyguard.setIsKeyguardSecure(true)
        keyguard.setIsDeviceSecure(true)
        tap(main, R.id.appSettingsButton)
        assertEquals(R.id.appSettingsDest, main.navHostDestination())
        tap(main, R.id.appLockSwitch)
        // Turning the switch on starts the credential prompt for a result, and answering RESULT_OK
        // confirms it.
        val prompt = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        // The enabled message names the credential type, here the pin string resource.
        waitForText(main, main.getString(R.string.app_lock_enabled_message, main.getString(R.string.pin)))
        // The setting must be stored under IS_APP_LOCK_ENABLED, where the next start reads it.
        assertTrue(prefs(main).getBoolean(IS_APP_LOCK_ENABLED, false))
        assertTrue(main.findViewById<SwitchCompat>(R.id.appLockSwitch).isChecked)

        // The app comes back: the main screen asks for the device credential; a failed one closes it.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lock = shadowOf(again).nextStartedActivityForResult
        // The prompt uses APP_LOCK_AUTH_REQUEST_CODE, so its answer goes to the lock handling.
        assertEquals(APP_LOCK_AUTH_REQUEST_CODE, lock.requestCode)
        shadowOf(again).receiveResult(lock.intent, Activity.RESULT_CANCELED, null)
        // A cancelled credential finishes the activity, so a locked app stays closed.
        assertTrue(again.isFinishing)
    }

    @Test
    fun accountPreferencesShowPersonalDetailsAndOpenTheMarketingLink() {
        val main = launchSignedInOnProfile()
        tap(main, R.id.accountPreferencesButton)
        assertEquals(R.id.accountPreferenceDest, main.navHostDestination())
        tap(main, R.id.personalDetailsButton)
        // The awaited text appears only once the personal details have loaded from the backend.
        AppHost.waitUntil { AppHost.screen(main).contains("0412") }
        // Going back returns to account preferences, where the communication preferences button
        // is.
        main.onBackPressed()
        AppHost.settle()
        tap(main, R.id.communicationPreferencesButton)
        // A browser is installed before the link is tapped, because the link opens as an external
        // page.
        AppHost.installBrowser()
        tap(main, R.id.marketingPreferencesButton)
        // The link opens after asynchronous work, so the started activity is peeked until it
        // appears.
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivity()?.data != null }
        val tab = shadowOf(main).nextStartedActivity.data!!
        // The tab must open through the backend's sign-on path under baseUrl, not the marketing
        // page directly.
        assertTrue(tab.toString(), tab.toString().startsWith(AppOnBackend.baseUrl() + "/identity/ext/sso"))
    }

    @Test
    fun mailboxManagementListsTheMailboxesAfterPersonalDetails() {
        // SAM's backend data holds the mailbox awaited at the end.
        val main = launchSignedInOnProfile(SAM, SAM_PASSWORD)
        tap(main, R.id.accountPreferencesButton)
        // Personal details are opened and loaded before mailbox management is visited.
        tap(main, R.id.personalDetailsButton)
        AppHost.waitUntil { AppHost.screen(main).contains("0422") }
        main.onBackPressed()
        AppHost.settle()
        tap(main, R.id.mailboxManagementButton)
        AppHost.waitUntil { AppHost.screen(main).contains("Mailbox sam.jones@mail.example") }
    }
}
