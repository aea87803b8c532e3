/*
 * Shared base for the support tab. The layout is chosen from isDavinciView, and CMS content with
 * the support prefix is requested once the view exists. When that content arrives, the find-us and
 * feedback entries get click handlers that open their dialogs.
 */
package com.symetia.android.myt.support

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.messaging.EvdeDexMessagingManager
import com.symetia.android.myt.util.BottomNavigationViewHelper
import com.symetia.android.myt.util.EnvironmentManager
import javax.inject.Inject

/**
 * Support tab home. The subclass picks the variant: the legacy help cards or, for subscription
 * customers, top tips with device and connection help. The help cards are wired once the
 * "support" CMS links have loaded.
 */
abstract class BaseSupportFragment : BaseFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var bottomNavHelper: BottomNavigationViewHelper

    @Inject
    lateinit var evdeDex: EvdeDexMessagingManager

    @Inject
    lateinit var environmentManager: EnvironmentManager

    /**
     * Read by getLayoutResourceId: true selects the subscription layout, false the legacy one.
     */
    abstract fun isDavinciView(): Boolean

    override fun getLayoutResourceId(): Int =
        if (isDavinciView()) R.layout.fragment_support_subscription else R.layout.fragment_support_legacy

    /**
     * Page name reported for tracking on this screen.
     */
    override fun getAppTrackingPageName(): String = "support"

    override fun setActivityTitle() {
        activity?.title = getString(R.string.support_home_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for CMS entries under the SUPPORT prefix; setUpCmsContent runs only after
        // onCmsContentsLoaded delivers them.
        loadCmsWithPrefixes(GetHelpMobileTabletsFragment.SUPPORT)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // The load can finish after the view is gone. This check keeps requireView in
        // setUpCmsContent from throwing IllegalStateException.
        if (view != null) {
            setUpCmsContent(cmsContentReader)
        }
    }

    /**
     * Open so subclasses can wire more views; an override should call super to keep these two
     * handlers. Both ids must exist in whichever layout was chosen, or findViewById returns null
     * and setOnClickListener throws.
     */
    open fun setUpCmsContent(cmsContentReader: CmsContentReader) {
        requireView().findViewById<TextView>(R.id.findUs).setOnClickListener {
            // Each tap shows a new instance on the activity's fragment manager, under its own tag.
            GetHelpFindAStoreFragment().show(requireActivity().supportFragmentManager, "find_a_store_bottom_sheet")
        }
        requireView().findViewById<TextView>(R.id.feedback).setOnClickListener {
            FeedbackFragment().show(requireActivity().supportFragmentManager, "feedback")
        }
    }
}
