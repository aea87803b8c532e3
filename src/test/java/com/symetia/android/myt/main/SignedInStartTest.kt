/*
 * Covers a cold start with a stored account. launchSignedIn signs in, and clearing currentUser
 * afterwards leaves only the stored copy, so the second launch must load the account from storage.
 * The test expects the signed-in services tab, the same user name, and an access token different
 * from the earlier one, which shows the token was refreshed. It also expects the customer holdings
 * to have been fetched and to be non-empty.
 */
package com.symetia.android.myt.main

import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.services.repository.login.UserAccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The splash's signed-in branch (a token revoked by the server: login/SignInTest). */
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
}
