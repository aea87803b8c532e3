/*
 * Runs the sign-in flows end to end under Robolectric, with the app's network shadowed by
 * AppOnBackend. Each test launches MainActivity through SignInSteps, taps a button and, for
 * sign-in, calls browse to act as the browser. It then checks the navigation destination, the
 * account state or the activity the app started. Robolectric only records the activities the app
 * starts, so a test builds the onboarding or revoke page itself from the captured intent, drives
 * it, and hands its result back with receiveResult under the original intent. The sign-in tap must
 * come before browse, because browse takes the next activity started for result and checks its
 * request code.
 */
package com.symetia.android.myt.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.login.SignInSteps.browse
import com.symetia.android.myt.login.SignInSteps.launchOnProfile
import com.symetia.android.myt.login.SignInSteps.shown
import com.symetia.android.myt.login.SignInSteps.tap
import com.symetia.android.myt.login.SignInSteps.waitForText
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.profile.REVOKE_ERROR_REQUEST_CODE
import com.symetia.android.myt.services.OAuthAuthenticator
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in, register and the guided onboarding, from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class SignInTest {

    @Test
    fun signInShowsTheTabWithTheSuccessMessage() {
        // launchOnProfile marks the guided onboarding as seen by default, so a successful sign-in
        // here goes straight back to the tab; the first-sign-in test passes false to reach the
        // onboarding instead.
        val main = launchOnProfile()
        tap(main, R.id.signInButton)
        // browse pops the authorization activity that the tap started for result and fails its
        // check if no such start was recorded.
        browse(main, ALEX, ALEX_PASSWORD)
        // The success message is formatted with the signed-in user name, so it must contain ALEX;
        // waitForText polls because the snackbar appears asynchronously and goes away again after
        // a while.
        waitForText(main, main.getString(R.string.login_success_message, ALEX))
        assertEquals(R.id.profileDest, main.navHostDestination())
        // The account is kept, signed in, and the backend handed out its tokens.
        assertTrue(main.userAccountManager.isLoggedIn)
        assertEquals(ALEX, main.userAccountManager.currentUser!!.userAccount.userName)
    }

    @Test
    fun wrongPasswordShowsTheErrorDialogWithSignInAgain() {
        val main = launchOnProfile()
        tap(main, R.id.signInButton)
        browse(main, ALEX, "not-the-password")
        val dialog = shown<DialogFragment>(main, "user_profile_error_dialog")
        // The failed sign-in leaves the tab on its signed-out page, profileLoginDest, not on the
        // signed-in profileDest.
        assertEquals(R.id.profileLoginDest, main.navHostDestination())
        // This overload looks up the button inside the dialog's own view, not in the activity's
        // view tree.
        tap(dialog, R.id.signInAgainButton)
        // Sign in again opens the sign-in page once more; this time it works.
        browse(main, ALEX, ALEX_PASSWORD)
        AppHost.waitUntil { main.navHostDestination() == R.id.profileDest }
    }

    @Test
    fun registerOpensTheRegisterPage() {
        val main = launchOnProfile()
        tap(main, R.id.manageUserButton)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(main.getString(R.string.register_now_url), page.dataString)
    }

    @Test
    fun firstSignInShowsTheGuidedOnboardingThenTheTab() {
        // Stores the onboarding flag as false before any sign-in, so the first successful sign-in
        // leads to the guided onboarding.
        val main = launchOnProfile(onboardingSeen = false)
        tap(main, R.id.signInButton)
        browse(main, ALEX, ALEX_PASSWORD)
        // The onboarding is started only after the asynchronous token exchange, so the test polls;
        // peek leaves the start in the queue for the next line to pop.
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == FullScreenActivity::class.java.name }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(REQ_ONBOARDING, started.requestCode)
        val onboarding = Robolectric.buildActivity(FullScreenActivity::class.java, started.intent).setup().get()
        AppHost.settle()
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        // With three pages, currentItem reads 0, 1, then 2 before each Next tap, and the tap on
        // the last page finishes the activity.
        assertEquals(3, pager.adapter!!.count)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            tap(onboarding, R.id.next)
        }
        assertTrue(onboarding.isFinishing)
        // Hands the onboarding's result back to main under the original intent, which completes
        // the for-result round trip; only after this does the test wait for the profile tab.
        shadowOf(main).receiveResult(started.intent, shadowOf(onboarding).resultCode, shadowOf(onboarding).resultIntent)
        AppHost.waitUntil { main.navHostDestination() == R.id.profileDest }
        assertTrue(main.findViewById<View>(R.id.navigationView).isShown)
    }

    @Test
    fun supportTabSignedOutStartsTheLiveChatOnboardingOnTheFirstChat() {
        val main = launchOnProfile()
        SignInSteps.openTab(main, R.id.supportDest)
        // Signed out, the support tab opens its login page, supportLoginDest, rather than
        // supportDest.
        assertEquals(R.id.supportLoginDest, main.navHostDestination())
        AppHost.waitUntil { main.findViewById<View>(R.id.messageUsButton).isShown }
        tap(main, R.id.messageUsButton)
        // The chat onboarding is started with a plain start, not for result, so it comes from
        // nextStartedActivity.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FullScreenActivity::class.java.name, started.component!!.className)
        val onboarding = Robolectric.buildActivity(FullScreenActivity::class.java, started).setup().get()
        AppHost.settle()
        // The expected page count comes from the titles array resource, so it follows the
        // resources instead of a fixed number.
        val pages = main.resources.getStringArray(R.array.evdedex_onboarding_page_titles)
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        assertEquals(pages.size, pager.adapter!!.count)
        assertTrue(AppHost.screen(onboarding).contains(pages[0]))
        // Closing the onboarding opens the chat itself.
        tap(onboarding, R.id.close)
        assertTrue(onboarding.isFinishing)
        assertEquals("com.symetia.android.myt.messaging.LiveMessagingActivity",
            shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun revokedTokenShowsTheRevokePageThenSignsInAgain() {
        // The authenticator is a process-wide singleton: this start's own is made afresh.
        OAuthAuthenticator::class.java.getDeclaredField("authAuthenticator").apply { isAccessible = true }.set(null, null)
        // Short-lived tokens are refreshed when the server refuses one.
        AppOnBackend.backend().setTokenLifetimeSeconds(30)
        val main = SignInSteps.launchSignedInOnProfile()
        // Reads the refresh token from the account's stored auth state, so the server revokes
        // exactly the token the app holds.
        val refresh = main.userAccountManager.currentUser!!.userAccount.authState!!.refreshToken!!
        // Revokes the token directly on the server, outside the app, so the app learns of it only
        // when its next call is refused.
        val conn = URL(AppOnBackend.baseUrl() + "/identity/as/revoke_token.oauth2").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("token=$refresh".toByteArray()) }
        assertEquals(200, conn.responseCode)
        // The next call for the user (the offers tab's) is refused and cannot be renewed.
        SignInSteps.openTab(main, R.id.offersDest)
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult()?.requestCode == REVOKE_ERROR_REQUEST_CODE }
        val started = shadowOf(main).nextStartedActivityForResult
        val page = Robolectric.buildActivity(FullScreenActivity::class.java, started.intent).setup().get()
        AppHost.settle()
        // By the time the revoke page shows, the app has already signed the user out.
        assertFalse(main.userAccountManager.isLoggedIn)
        tap(page, R.id.reSignInButton)
        assertTrue(page.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppHost.settle()
        // Sign-in opens for the same user, filled in, on the tab the user was on.
        browse(main, ALEX, ALEX_PASSWORD)
        // The destination must be offersDest, the tab the user was on, and the account must be
        // signed in again.
        AppHost.waitUntil { main.navHostDestination() == R.id.offersDest && main.userAccountManager.isLoggedIn }
    }
}
