package com.symetia.android.myt.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the change-password page in a custom tab and hands its outcome back to the caller. The
 * page redirects to this activity (singleTask, so the redirect arrives in onNewIntent) with
 * success=true or false: that gives RESULT_OK with the ChangePasswordResponse extra. Coming back
 * without a redirect (the tab was closed) gives RESULT_CANCELED.
 */
class ChangePasswordManagementActivity : Activity() {

    private var changePasswordStarted = false
    private var changePasswordIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = savedInstanceState ?: intent.extras
        changePasswordStarted = state?.getBoolean(KEY_CHANGE_PASSWORD_STARTED, false) ?: false
        changePasswordIntent = state?.getParcelable(KEY_CHANGE_PASSWORD_INTENT)
    }

    override fun onResume() {
        super.onResume()
        if (!changePasswordStarted && changePasswordIntent != null) {
            startActivity(changePasswordIntent)
            changePasswordStarted = true
            return
        }
        // Back from the tab: a redirect carries the outcome in its query, otherwise it was closed.
        val responseUri = intent.data
        if (responseUri != null) {
            setResult(RESULT_OK, ChangePasswordResponse.getFromUri(responseUri).toIntent())
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CHANGE_PASSWORD_STARTED, changePasswordStarted)
        outState.putParcelable(KEY_CHANGE_PASSWORD_INTENT, changePasswordIntent)
    }

    companion object {
        private const val KEY_CHANGE_PASSWORD_INTENT = "change_password_intent"
        private const val KEY_CHANGE_PASSWORD_STARTED = "change_password_started"

        fun createChangePasswordStartIntent(context: Context, customTabsIntent: Intent): Intent {
            return Intent(context, ChangePasswordManagementActivity::class.java)
                .putExtra(KEY_CHANGE_PASSWORD_INTENT, customTabsIntent)
        }
    }
}
