/*
 * Shows the communication preferences screen, reports its load to the tracking helper and requests
 * CMS content under the MARKETING_PREFERENCES_URL key. The button's click handler is attached only
 * in onCmsContentsLoaded, so the link it opens always comes from content that has already loaded.
 */
package com.symetia.android.myt.profile

import android.os.Bundle
import android.view.View
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.omniture.OmnitureAction
import com.symetia.android.myt.views.ButtonView

/**
 * Used as a CMS key, both to request the content and to look up the link inside it, rather than as
 * an address itself.
 */
private const val MARKETING_PREFERENCES_URL = "profile_community_sso_marketing_pref"

/**
 * Communication (marketing) preferences are edited on the web: the button opens the CMS-supplied
 * link through single sign-on once the CMS content has arrived.
 */
class CommunicationPreferencesFragment : BaseFragment() {

    override fun setActivityTitle() {
        activity?.title = getString(R.string.communication_preferences)
    }

    override fun getAppTrackingPageName(): String = "communication_preferences"

    override fun getLayoutResourceId(): Int = R.layout.fragment_communication_preferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        omnitureHelper.reportLoad(screenName = getString(R.string.communication_preferences))
        loadCms(MARKETING_PREFERENCES_URL)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // Until this callback runs the button has no listener from this class, so taps before the
        // CMS content arrives do nothing here.
        requireView().findViewById<ButtonView>(R.id.marketingPreferencesButton).setOnClickListener {
            omnitureHelper.reportClick(
                screenName = getString(R.string.communication_preferences),
                actionName = OmnitureAction.VIEW_EDIT_MARKETING_PREFERENCES
            )
            redirectToMyAccount(cmsContentReader[MARKETING_PREFERENCES_URL])
        }
    }
}
