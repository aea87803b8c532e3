/*
 * Shows the support tab's signed-out screen on top of LoginFragment, marking SUPPORT as the
 * selected nav item and revealing the quick action section. It requests the "support_livechat" CMS
 * content, and the message and find-a-store buttons get their titles and click handlers only once
 * onCmsContentsLoaded fires, so until then tapping them does nothing. The message button's title
 * follows the "live_messaging" feature flag, and its click reports a click event before opening
 * chat.
 */
package com.symetia.android.myt.login

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.NavMenu
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.support.GetHelpFindAStoreFragment
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.views.util.ViewUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import kotlinx.android.synthetic.main.fragment_support_unauth.*

class SupportUnAuthFragment : LoginFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    override fun getAppTrackingPageName(): String {
        return "support_login"
    }

    override fun getQuickActionItemsLayout(): Int {
        return R.layout.fragment_support_unauth
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedNavItem = NavMenu.SUPPORT
        super.onViewCreated(view, savedInstanceState)

        preLoginTitle.setPadding(
            0,
            resources.getDimensionPixelOffset(R.dimen.unauth_prelogin_top_bottom_margin),
            0,
            0
        )

        ViewUtils.show(
            quickActionsHeading,
            quickActionItems
        )
        loadCms("support_livechat")
    }

    private fun initEventListeners() {
        setMessageUsButtonText()

        // The click is reported under the support title with the "startchat" action before chat
        // opens.
        messageUsButton.setOnClickListener {
            omnitureHelper.reportClick(
                null, null, resources.getString(R.string.support_title), "startchat"
            )

            LaunchUtil.openChat(preferences, this, EntrySection.GET_HELP_STATIC)
        }

        findStoreButton.setOnClickListener {
            GetHelpFindAStoreFragment().run {
                show(
                    this@SupportUnAuthFragment.requireActivity().supportFragmentManager,
                    "find_a_store_bottom_sheet"
                )
            }
        }
    }

    private fun setMessageUsButtonText() {
        // With the flag on, the title reads message_us; otherwise it reads live_chat. Without an
        // attached activity, the title is left unchanged.
        if (isFeatureEnabled("live_messaging")) {
            activity?.run {
                getString(R.string.message_us)?.run {
                    this@SupportUnAuthFragment.messageUsButton.title = this
                }
            }
        } else {
            activity?.run {
                getString(R.string.live_chat)?.run {
                    this@SupportUnAuthFragment.messageUsButton.title = this
                }
            }
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // Runs after the base handling, so the buttons are wired only once the CMS content has
        // loaded.
        initEventListeners()
    }
}
