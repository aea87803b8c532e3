package com.symetia.android.myt.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.symetia.android.myt.R
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.main.SplashActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Drives the app as a user and its device would, from the launcher on: the main looper's clock, the
 * browser that shows the sign-in page, and a reading of the screen. The app runs on the backend
 * stand-in through [AppOnBackend].
 */
object AppHost {

    /** Runs the main looper, 50 ms of its clock at a time, until [done] holds; fails after [seconds]. */
    fun waitUntil(seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Lets the app's background work and the main looper run for [millis] of real time. */
    fun settle(millis: Long = 600) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Starts the launcher activity, waits for the splash to hand over, and shows the main screen. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        check(next!!.component!!.className == MainActivity::class.java.name) { "splash opened $next" }
        // In the device's order: the splash pauses, the main screen comes up, then the splash stops.
        splash.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        splash.stop().destroy()
        settle()
        return main
    }

    /** A browser on the device, so that AppAuth and custom tabs find one. */
    fun installBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        val info = PackageInfo().apply {
            packageName = "com.example.browser"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0123456789abcdef"))
        }
        pm.installPackage(info)
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http"); addDataScheme("https")
        })
    }

    /** Starts the app, signs in as [userName] (guided onboarding already seen) and shows the main screen. */
    fun launchSignedIn(userName: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        return launch().also {
            PreferenceManager.getDefaultSharedPreferences(it).edit().putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true).commit()
            signIn(it, userName, password)
        }
    }

    /**
     * Taps sign in on the current pre-login page and plays the browser: it posts the user name and
     * password on the sign-in page of the backend stand-in and follows its redirect back into the app.
     */
    fun signIn(main: MainActivity, userName: String, password: String) {
        installBrowser()
        checkNotNull(main.findViewById<View>(R.id.signInButton)) { screen(main) }.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        check(started.requestCode == 101) { "sign-in started ${started.intent}" }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!
        val redirect = postForm(page, mapOf("username" to userName, "password" to password))
        management.pause().stop()
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(main, Uri.parse(redirect))).start().resume()
        val result = shadowOf(management.get())
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        // Signed in: the tab shows, or on a first sign-in the guided onboarding starts.
        waitUntil { main.navHostDestination() !in LOGIN_DESTINATIONS || shadowOf(main).peekNextStartedActivity()?.component?.className == FullScreenActivity::class.java.name }
        settle()
    }

    /** A form posted as a browser does, with the page's query; returns the redirect's target. */
    fun postForm(page: Uri, fields: Map<String, String>): String {
        val conn = URL(page.buildUpon().clearQuery().build().toString()).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.doOutput = true
        val all = page.queryParameterNames.associateWith { page.getQueryParameter(it)!! } + fields
        conn.outputStream.use { out ->
            out.write(all.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        check(conn.responseCode in 300..399) { "sign-in page answered ${conn.responseCode}" }
        return conn.getHeaderField("Location")
    }

    val LOGIN_DESTINATIONS = setOf(R.id.servicesLoginDest, R.id.billsLoginDest, R.id.offersLoginDest,
        R.id.supportLoginDest, R.id.profileLoginDest, R.id.loginDest)

    /** The current destination of the activity's navigation host. */
    fun FragmentActivity.navHostDestination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)
            ?.navController?.currentDestination?.id

    /** The screen as a user reads it: the destination's name and every shown text, top to bottom. */
    fun screen(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val dest = (activity as? FragmentActivity)?.navHostDestination()
        val name = dest?.let { activity.resources.getResourceEntryName(it) } ?: activity.javaClass.simpleName
        return "[$name]\n" + texts.joinToString("\n")
    }
}
