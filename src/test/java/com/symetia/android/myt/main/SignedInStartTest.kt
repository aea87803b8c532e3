package com.symetia.android.myt.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.profile.REVOKED_USER
import com.symetia.android.myt.profile.REVOKE_ERROR_REQUEST_CODE
import com.symetia.android.myt.services.repository.login.UserAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen signed in: the splash's signed-in branch and a token revoked by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class SignedInStartTest {

    private fun accounts(main: MainActivity): UserAccountManager = main.userAccountManager

    @Test
    fun aColdStartLoadsTheStoredAccountRefreshesItsTokenAndOpensTheSignedInTab() {
        val first = AppHost.launchSignedIn()
        val before = accounts(first).currentUser!!.userAccount.authState!!.accessToken
        // A new process: nothing in memory, the account stays stored in the database.
        accounts(first).currentUser = null
        val main = AppHost.launch()
        assertEquals(R.id.servicesDest, main.navHostDestination())
        val account = accounts(main).currentUser!!
        assertEquals("alex.citizen@example.com", account.userAccount.userName)
        assertNotEquals(before, account.userAccount.authState!!.accessToken)
        assertEquals(account.customerHoldings?.customerHoldings?.isNotEmpty(), true)
    }

    @Test
    fun aRefreshTokenRevokedByTheServerLeadsToTheRevokedPage() {
        val main = AppHost.launch()
        // Access tokens that expire after a second, so the next call after that needs a refresh.
        AppOnBackend.backend().setTokenLifetimeSeconds(1)
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true).commit()
        AppHost.signIn(main, "alex.citizen@example.com", "Sunny-Day-42")
        val refresh = accounts(main).currentUser!!.userAccount.authState!!.refreshToken!!
        val page = Uri.parse(AppOnBackend.baseUrl() + "/identity/as/revoke_token.oauth2")
        AppHost.postForm(page, mapOf("token" to refresh, "token_type_hint" to "refresh_token"), expectRedirect = false)
        // The next call is refused, the refresh is refused too: the revoked page opens for result.
        Thread.sleep(1100)
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigationView)
            .selectedItemId = R.id.billsDest
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult()?.requestCode == REVOKE_ERROR_REQUEST_CODE }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(REVOKE_ERROR_REQUEST_CODE, started.requestCode)
        assertEquals(FullScreenActivity::class.java.name, started.intent.component!!.className)
        // "Sign in again" on that page: the tab's sign-in page, which starts the sign-in for the revoked user.
        AppHost.installBrowser()
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(REVOKED_USER, "alex.citizen@example.com"))
        AppHost.settle()
        assertEquals(R.id.loginDest, main.navHostDestination())
        // Started by the sign-in page itself, so the fragment's index rides in the upper bits of 101.
        assertEquals(101, shadowOf(main).nextStartedActivityForResult.requestCode and 0xffff)
    }
}
