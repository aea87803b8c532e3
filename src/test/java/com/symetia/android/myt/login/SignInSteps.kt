package com.symetia.android.myt.login

import android.app.Activity
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.main.MainActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

const val ALEX = "alex.citizen@example.com"
const val ALEX_PASSWORD = "Sunny-Day-42"
const val SAM = "sam.jones@example.com"
const val SAM_PASSWORD = "Blue-River-7"

/** Steps of the sign-in, profile and developer-settings tests, as a user takes them. */
object SignInSteps {

    fun prefs(activity: Activity) = PreferenceManager.getDefaultSharedPreferences(activity)

    /** Taps the view [id] of [activity] and lets the app react. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.settle()
    }

    /** Taps the view [id] inside [fragment]'s own view (a sheet or a dialog). */
    fun tap(fragment: DialogFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        AppHost.settle()
    }

    /** Selects the bottom-navigation tab [tabId]. */
    fun openTab(main: MainActivity, tabId: Int) {
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = tabId
        AppHost.settle()
    }

    /** The app started signed out, on the profile tab's sign-in page, onboarding seen when [onboardingSeen]. */
    fun launchOnProfile(onboardingSeen: Boolean = true): MainActivity = AppHost.launch().also {
        AppHost.installBrowser()
        prefs(it).edit().putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", onboardingSeen).commit()
        openTab(it, R.id.profileDest)
    }

    /** Signs in from the profile tab, as alex unless told otherwise, and shows the signed-in profile. */
    fun launchSignedInOnProfile(user: String = ALEX, password: String = ALEX_PASSWORD): MainActivity =
        launchOnProfile().also {
            tap(it, R.id.signInButton)
            browse(it, user, password)
            AppHost.waitUntil { it.navController.currentDestination?.id == R.id.profileDest }
            AppHost.settle()
        }

    /**
     * Plays the browser for the sign-in the app has just started for result from [activity]: posts the
     * user name and password on the stand-in's sign-in page and hands the redirect back to the app.
     */
    fun browse(activity: Activity, user: String, password: String) {
        AppHost.installBrowser()
        val started = shadowOf(activity).nextStartedActivityForResult
        check(started.requestCode and 0xffff == REQUEST_CODE_AUTH_ACTIVITY) { "started ${started.intent}" }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        val redirect = AppHost.postForm(page, mapOf("username" to user, "password" to password))
        management.pause().stop()
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(activity, Uri.parse(redirect)))
            .start().resume()
        val result = shadowOf(management.get())
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    /** The dialog or sheet shown under [tag] (by the activity or one of its fragments), once it shows. */
    fun <T : DialogFragment> shown(activity: FragmentActivity, tag: String): T {
        fun find(fm: FragmentManager): Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.asSequence().mapNotNull { find(it.childFragmentManager) }.firstOrNull()
        AppHost.waitUntil { (find(activity.supportFragmentManager) as? DialogFragment)?.view?.isShown == true }
        @Suppress("UNCHECKED_CAST")
        return find(activity.supportFragmentManager) as T
    }

    /** Every text shown in [fragment]'s view. */
    fun texts(fragment: DialogFragment): String = texts(fragment.requireView())

    /** Every text in [view] and its children. */
    fun texts(view: View): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is android.widget.TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts.joinToString("\n")
    }

    /** Waits until [text] shows on [activity]'s screen (a snackbar goes again after a while). */
    fun waitForText(activity: Activity, text: String) =
        AppHost.waitUntil { AppHost.screen(activity).contains(text) }
}
