/*
 * Routes "chat with us" taps either to native live messaging or to a web chat link read from CMS
 * under "support_livechat", chosen by the "live_messaging" feature flag. On the native path the
 * first use opens an onboarding screen and records that in SharedPreferences, and later uses start
 * LiveMessagingActivity directly. The two openChat overloads differ only in where the CMS reader
 * comes from: BaseFragment supplies its own, ModalBaseFragment callers pass it in.
 */
package com.symetia.android.myt.support

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.LiveMessagingActivity
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.util.startFullScreenActivity

object LaunchUtil {

    fun openChat(preferences: SharedPreferences, fragment: BaseFragment, section: EntrySection) {
        if (fragment.isFeatureEnabled("live_messaging")) {
            // A fragment without an attached activity makes the call return silently.
            val activity = fragment.activity ?: return
            handleNativeLpChat(preferences, activity, section)
        } else {
            openWebChat(fragment)
        }
    }

    fun openWebChat(fragment: BaseFragment) {
        // With no context the web chat is not opened and nothing is reported.
        fragment.context?.let {
            it.loadCustomTab(
                fragment.cmsContentReader["support_livechat"]
            )
        }
    }

    fun openChat(
        preferences: SharedPreferences,
        fragment: ModalBaseFragment,
        cmsContentReader: CmsContentReader,
        section: EntrySection
    ) {
        if (fragment.isFeatureEnabled("live_messaging")) {
            val activity = fragment.activity ?: return
            handleNativeLpChat(preferences, activity, section)
        } else {
            fragment.context?.let {
                it.loadCustomTab(
                    cmsContentReader["support_livechat"]
                )
            }
        }
    }

    private fun handleNativeLpChat(
        preferences: SharedPreferences,
        activity: FragmentActivity,
        entrySection: EntrySection
    ) {
        // Navigating to the Live Chat Onboarding page the first time
        if (!isLpOnboardingAlreadyShown(preferences)) {
            // The flag is written before onboarding starts, so later taps go straight to live
            // messaging even if the user leaves onboarding early.
            val editor = preferences.edit()
            editor.putBoolean("EVDEDEX_ONBOARDING_DISPLAYED_KEY", true)
            editor.apply()
            val bundle = Bundle().apply {
                // The entry section travels to the onboarding destination under the "entrySection"
                // key.
                putSerializable("entrySection", entrySection)
            }
            activity.startFullScreenActivity(R.id.chatUsOnBoardingDest, bundle)
        } else {
            // Navigating to live messaging
            LiveMessagingActivity.start(activity, entrySection)
        }
    }

    /**
     * Defaults to false, so with fresh preferences the first native chat tap shows onboarding.
     */
    private fun isLpOnboardingAlreadyShown(preferences: SharedPreferences) = preferences.getBoolean(
        "EVDEDEX_ONBOARDING_DISPLAYED_KEY", false)
}
