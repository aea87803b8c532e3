package com.symetia.android.myt.main.devsettings

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.login.SignInSteps.launchOnProfile
import com.symetia.android.myt.login.SignInSteps.launchSignedInOnProfile
import com.symetia.android.myt.login.SignInSteps.prefs
import com.symetia.android.myt.login.SignInSteps.tap
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.util.EnvironmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Developer settings, about and the third-party libraries, from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class DeveloperSettingsTest {

    /** Profile tab signed out, outside production: the environment button opens the switcher. */
    private fun openSwitcher(): EnvironmentSettingsActivity {
        val main = launchOnProfile()
        tap(main, R.id.environmentButton)
        val started = shadowOf(main).nextStartedActivityForResult
        return Robolectric.buildActivity(EnvironmentSettingsActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun switchToAnotherMockAddressIsStoredAndUsedAtTheNextStart() {
        val switcher = openSwitcher()
        // The current environment (MOCK at the stand-in's address) is preselected and filled in.
        assertEquals(Environment.Type.MOCK, switcher.findViewById<Spinner>(R.id.dropDownList).selectedItem)
        assertEquals("127.0.0.1", switcher.findViewById<EditText>(R.id.ipAddress).text.toString())
        switcher.findViewById<EditText>(R.id.port).setText("18080")
        tap(switcher, R.id.doneButton)
        assertTrue(switcher.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).resultCode)
        val prefs = prefs(switcher)
        assertEquals("MOCK", prefs.getString(ENVIRONMENT_KEY, null))
        assertEquals("http://127.0.0.1:18080", prefs.getString(API_URL_MOCK_KEY, null))
        // The app's data went with the old environment; the next start reads the stored choice.
        assertFalse(prefs.contains("GUIDED_ONBOARDING_FIRST_LAUNCH"))
        assertEquals("http://127.0.0.1:18080", EnvironmentManager(switcher, prefs).currentEnvironment.apiUrl)
    }

    @Test
    fun badAddressesShowFieldErrorsAndKeepTheSwitcherOpen() {
        val switcher = openSwitcher()
        val ip = switcher.findViewById<EditText>(R.id.ipAddress)
        val port = switcher.findViewById<EditText>(R.id.port)
        ip.setText("")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_ip_error), ip.error)
        ip.setText("not an address")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_ip_error), ip.error)
        ip.setText("127.0.0.1")
        port.setText("")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_port_error), port.error)
        assertFalse(switcher.isFinishing)
        assertEquals(AppOnBackend.baseUrl(), prefs(switcher).getString(API_URL_MOCK_KEY, null))
    }

    @Test
    fun playgroundSwitchesAdminModeAndOverridesAFeatureToggle() {
        val main = launchOnProfile()
        tap(main, R.id.developerPlaygroundButton)
        val playground = Robolectric.buildActivity(DeveloperPlaygroundActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        tap(playground, R.id.sfmcIsAdminMode)
        assertTrue(prefs(playground).getBoolean(SFMC_IS_SDK_ADMIN_MODE_KEY, false))
        tap(playground, R.id.editFeatureToggles)
        val toggles = playground.findViewById<LinearLayout>(R.id.featureToggleContainer)
        val toggle = (0 until toggles.childCount).map { toggles.getChildAt(it) as Switch }
            .first { it.text == "change_password_half_sheet" }
        val before = toggle.isChecked
        toggle.performClick()
        assertEquals(!before, playground.cmsRepo.getFeatureToggles()["change_password_half_sheet"])
        // Each guide opens.
        for ((button, guide) in listOf(R.id.styleGuide to StyleGuideActivity::class.java,
                R.id.symetiaEditText to EditTextGuideActivity::class.java,
                R.id.symetiaSnackBar to SnackBarsGuideActivity::class.java)) {
            tap(playground, button)
            val intent = shadowOf(playground).nextStartedActivity
            assertEquals(guide.name, intent.component!!.className)
            Robolectric.buildActivity(guide, intent).setup()
        }
    }

    @Test
    fun testSsoUrlsOpenThroughSingleSignOn() {
        val main = launchSignedInOnProfile()
        tap(main, R.id.testSsoUrlsButton)
        assertEquals(R.id.testSsoUrlsDest, main.navHostDestination())
        AppHost.installBrowser()
        tap(main, R.id.myAccountSsoButton)
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivity()?.data != null }
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith(AppOnBackend.baseUrl() + "/identity/ext/sso"))
    }

    @Test
    fun aboutShowsTheVersionAndTheThirdPartyLibraries() {
        val main = launchOnProfile()
        tap(main, R.id.aboutMySymetiaButton)
        assertEquals(R.id.aboutDest, main.navHostDestination())
        AppHost.waitUntil { AppHost.screen(main).contains("1.0.0.1048") }
        tap(main, R.id.thirdPartyLibrariesBtn)
        assertEquals(R.id.thirdPartyLibrariesDest, main.navHostDestination())
        val list = main.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        assertTrue(list.adapter!!.itemCount > 0)
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("Android Jetpack (AndroidX)"))
    }
}
