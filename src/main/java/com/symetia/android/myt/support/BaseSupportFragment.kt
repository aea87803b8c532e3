package com.symetia.android.myt.support

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.GET_HELP_TAB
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

    abstract fun isDavinciView(): Boolean

    override fun getLayoutResourceId(): Int =
        if (isDavinciView()) R.layout.fragment_support_subscription else R.layout.fragment_support_legacy

    override fun getAppTrackingPageName(): String = "support"

    override fun setActivityTitle() {
        activity?.title = getString(R.string.support_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCmsWithPrefixes(GetHelpMobileTabletsFragment.SUPPORT)
        evdeDex.unreadCountLiveData.observe(viewLifecycleOwner, Observer { updateUnreadBadge(it) })
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        if (view != null) {
            setUpCmsContent(cmsContentReader)
        }
    }

    open fun setUpCmsContent(cmsContentReader: CmsContentReader) {
        requireView().findViewById<TextView>(R.id.findUs).setOnClickListener {
            GetHelpFindAStoreFragment().show(activity?.supportFragmentManager, "find_a_store_bottom_sheet")
        }
    }

    /** Unread chat messages show as a badge on the Support tab. */
    private fun updateUnreadBadge(count: Int?) {
        val navigationView = activity?.findViewById<BottomNavigationView>(R.id.navigationView) ?: return
        if (count != null && count > 0) {
            bottomNavHelper.addBadge(navigationView, GET_HELP_TAB, count.toString())
        } else {
            bottomNavHelper.removeBadge(navigationView, GET_HELP_TAB)
        }
    }
}
