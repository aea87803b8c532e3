/*
 * Loads CMS content, then registers SDK callbacks and opens the chat, fetching a token first only
 * for logged-in users. openChat either yields a chat fragment, which goes into chatContainer, or a
 * failure message, which leads to a reload screen that reuses the stored jwtToken. The options
 * menu reads the urgency and resolve-visibility state kept by the manager, and the SDK callbacks
 * update that state as the conversation changes.
 */
package com.symetia.android.myt.messaging

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.evdedex.api.EvdeDexCallback
import com.evdedex.api.response.types.CloseReason
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.api.sdk.PermissionType
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.model.AgentData
import com.evdedex.messaging.sdk.api.EvdeDex
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.util.Logger
import javax.inject.Inject

/**
 * Opens the EvdeDex chat inside chatContainer. Logged-in users get a JWT first. On failure it
 * offers a reload or web chat.
 */
class LiveMessagingFragment : BaseFragment() {

    /**
     * Keeps the chat state that both the SDK callbacks and the options menu read and write.
     */
    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    /**
     * Holds the last token passed to loadChat. Null means the chat was opened unauthenticated.
     */
    private var jwtToken: String? = null

    /**
     * Created only in onCmsContentsLoaded when the user is logged in, so any code that touches it
     * must come after that path.
     */
    private lateinit var evdeDexAuthViewModel: EvdeDexAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The menu starts enabled. onLPFailed turns it off again.
        setHasOptionsMenu(true)
    }

    private fun setLPCallbacks() {
        // Registered on the SDK object each time CMS content loads, before any chat is opened, so
        // a token expiry during the session is handled.
        EvdeDex.setCallback(object : EvdeDexCallback {
            override fun onOfflineHoursChanges(isOfflineHours: Boolean) {}
            override fun onUnauthenticatedUserExpired() {}
            override fun onConversationStarted(conversationData: LPConversationData?) {}
            override fun onConversationStarted() {}
            override fun onConversationFragmentClosed() {}
            // Refreshes with forceRefresh = true. A new token reconnects the current session.
            // Without one, the chat reloads unauthenticated.
            override fun onTokenExpired() {
                showLoadingScreen(getString(R.string.reconnecting))
                evdeDexAuthViewModel.refreshToken(forceRefresh = true) {
                    if(it != null) evdeDex.reconnect(it)
                    else loadChat(null)
                }
            }
            override fun onError(taskType: TaskType?, message: String?) {}
            override fun onUserDeniedPermission(permissionType: PermissionType?, b: Boolean) {}
            override fun onUserActionOnPreventedPermission(permissionType: PermissionType?) {}
            override fun onStructuredContentLinkClicked(link: String?) {}
            override fun onConnectionChanged(isConnected: Boolean) {}
            override fun onCsatSubmitted(csatResponse: String?) {}
            override fun onCsatSkipped() {}
            override fun onCsatDismissed() {}
            override fun onCsatLaunched() {}
            // All three resolve overloads hide the resolve item. onPrepareOptionsMenu reads this
            // flag.
            override fun onConversationResolved(conversationData: LPConversationData?) {
                evdeDex.setResolveConversationVisible(false)
            }

            override fun onConversationResolved() {
                evdeDex.setResolveConversationVisible(false)
            }

            override fun onConversationResolved(closeReason: CloseReason?) {
                evdeDex.setResolveConversationVisible(false)
            }

            // The urgency flag kept on the manager supplies urgencyMenuText.
            override fun onConversationMarkedAsUrgent() {
                evdeDex.setMarkedAsUrgent(true)
            }

            override fun onConversationMarkedAsNormal() {
                evdeDex.setMarkedAsUrgent(false)
            }

            override fun onAgentTyping(isTyping: Boolean) {
            }

            override fun onAgentAvatarTapped(agentData: AgentData?) {
            }

            override fun onAgentDetailsChanged(agentData: AgentData?) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBackButton()
        // The chat starts only in onCmsContentsLoaded, after this content arrives.
        loadCms(LIVE_MESSAGE_TOGGLE, SUPPORT_LIVECHAT)
    }

    private fun setUpBackButton() {
        (activity as AppCompatActivity?)?.let {
            it.supportActionBar?.let { supportActionBar ->
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        setLPCallbacks()
        if (userAccountManager.isLoggedIn()) {
            evdeDexAuthViewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get(EvdeDexAuthViewModel::class.java)
            showLoadingScreen()
            // This refresh is not forced. Both branches open the chat, so when no token comes back
            // the user still gets an unauthenticated chat.
            evdeDexAuthViewModel.refreshToken(false) {
                if(it != null) loadChat(it)
                else loadChat(null)
            }
        } else {
            loadChat(null)
        }
    }

    fun loadChat(jwtToken : String?) {
        // Kept so a reload after a failure reuses the same token
        this.jwtToken = jwtToken
        // Requires the SECTION argument set by the activity. A missing value makes the cast throw.
        evdeDex.setEntrySection(arguments?.getSerializable(SECTION) as EntrySection)
        evdeDex.setCurrentActivity(activity)
        evdeDex.setJwt(jwtToken)
        // The three lambdas handle loading, success with the chat fragment, and failure with a
        // message, in that order.
        evdeDex.openChat({
            showLoadingScreen()
        }, {
            onLPSuccess(it)
        }, {
            onLPFailed(it)
        })

    }

    private fun onLPSuccess(chatFragment: Fragment) {
        // The fragment transaction runs on the UI thread. If the fragment is detached, nothing
        // happens.
        activity?.runOnUiThread {
            setHasOptionsMenu(true)
            openChatFragment(chatFragment)
        }
    }

    private fun onLPFailed(message: String) {
        activity?.runOnUiThread {
            Logger.debug("%s: %s", TAG, message)
            // The reload button calls loadChat again with the token stored in the field, for
            // example null for a guest user.
            showReloadErrorScreen(clickListener = View.OnClickListener {
                loadChat(jwtToken)
            }, errorTertiaryMessage = getString(R.string.try_live_chat_instead),
                    tertiaryMessageClickListener = View.OnClickListener {
                        LaunchUtil.openWebChat(this)
                    })
            // Hides the menu while the error screen is shown, then pops the navigation back stack.
            setHasOptionsMenu(false)
            findNavController().popBackStack()
        }
    }

    private fun openChatFragment(chatFragment: Fragment) {
        showContent()
        // Uses replace with a fixed tag, so a later successful load swaps the chat fragment
        // instead of stacking a second one.
        childFragmentManager.beginTransaction()
                .replace(R.id.chatContainer, chatFragment, "chatFragment")
                .commit()
    }

    override fun onResume() {
        super.onResume()
        // Notifications are cleared on every resume. Badges are cleared only once the chat has
        // loaded.
        evdeDex.cancelLPNotifications()
        if(evdeDex.isChatLoaded()) {
            evdeDex.clearBadges()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.live_messaging_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Both values are read from the manager each time the menu is prepared, so they reflect
        // the latest callback.
        menu?.findItem(R.id.mark_as_urgent)?.title = evdeDex.urgencyMenuText
        menu?.findItem(R.id.mark_as_resolved)?.isVisible = evdeDex.isResolveConversationVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both chat items return true to consume the click. Any other item falls through to the
        // superclass.
        return when (item?.itemId) {
            R.id.mark_as_urgent -> {
                evdeDex.handleMarkedAsUrgent()
                true
            }
            R.id.mark_as_resolved -> {
                evdeDex.markAsResolved()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getAppTrackingPageName(): String {
        return "live_messaging"
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_live_messaging

    companion object {
        /**
         * These are the CMS keys passed to loadCms in onViewCreated.
         */
        const val LIVE_MESSAGE_TOGGLE: String = "live_messaging"
        const val SUPPORT_LIVECHAT = "support_livechat"
    }

}
