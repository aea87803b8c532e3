/*
 * Builds the Intent that starts the password change flow. It assembles the web change-password
 * address from the environment's OAuth base URL and the user's details, wraps it in a Custom Tabs
 * intent with the app's toolbar colour, and passes that to ChangePasswordManagementActivity to
 * build the start intent.
 */
package com.symetia.android.myt.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.symetia.android.myt.R
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.util.Logger

import javax.inject.Inject

class ChangePasswordService @Inject constructor(
    val context: Context,
    val serviceProperties: ServiceProperties
) {
    fun getChangePasswordIntent(
        username: String,
        firstName: String
    ): Intent {
        // Non-production environments get a separate style value, chosen by
        // serviceProperties.environment.isProd.
        val style =
            if (!serviceProperties.environment.isProd) {
                "mytelstraapp_dev"
            } else {
                "mytelstraapp"
            }
        // The login hint and first name sit after #, in the URL fragment, which browsers do not
        // send with the request. Uri.encode escapes them, so a username "jo smith" becomes
        // "jo%20smith".
        val changePasswordUrl =
            serviceProperties.environment.oauthUrl + "/$CHANGE_PASSWORD_PATH?$KEY_STYLE=$style#" +
                    "$KEY_LOGIN_HINT=${Uri.encode(username)}&$KEY_FIRST_NAME=${Uri.encode(firstName)}"
        Logger.debug("Change password Url =  $changePasswordUrl")
        val customTabsIntent = createCustomTabsIntent(changePasswordUrl).intent
        return ChangePasswordManagementActivity.createChangePasswordStartIntent(
            context,
            customTabsIntent
        )
    }

    @Suppress("SameParameterValue")
    private fun createCustomTabsIntent(url: String): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder
            .setToolbarColor(ContextCompat.getColor(context, R.color.primary_color))
            .build()

        val intent = customTabsIntent.intent
        // The URL is set on the builder's intent, and the caller uses only that intent from the
        // returned CustomTabsIntent.
        intent.data = Uri.parse(url)
        return customTabsIntent
    }

    companion object {
        private const val CHANGE_PASSWORD_PATH = "changepassword"
        private const val KEY_FIRST_NAME = "firstname"
        private const val KEY_LOGIN_HINT = "login_hint"
        private const val KEY_STYLE = "style"
    }
}
