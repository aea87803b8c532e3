/*
 * Shows the about screen. It sets the activity title and reports a load event when the fragment is
 * created. Once the view exists, it fills the heading, the version and the library button, then
 * asks for CMS text that later fills the body.
 */
package com.symetia.android.myt.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.util.ViewUtils

class AboutMySymetiaFragment : BaseFragment() {
    override fun setActivityTitle() {
        activity?.title = getString(R.string.about_mytelstra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it fires once per fragment instance rather than each time the
        // view is rebuilt.
        omnitureHelper.reportLoad(screenName = getString(R.string.about_mytelstra))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUI()
    }

    private fun loadUI() {
        view!!.findViewById<TextView>(R.id.pageHeading).text =
            ViewUtils.getHtmlText(getString(R.string.about_mytelstra_with_tm))
        view!!.findViewById<TextView>(R.id.currentAppVersion).text = "1.0.0.1048"
        view!!.findViewById<ButtonView>(R.id.thirdPartyLibrariesBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@AboutMySymetiaFragment.findNavController().navigateWithAnim(R.id.thirdPartyLibrariesDest)
            }
        })
        // The same key is read back in onCmsContentsLoaded to pick the body text.
        loadCms(ABOUT_MYTELTRA_TEXT)
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        // Trailing whitespace is cut from the markup text before it is shown.
        view!!.findViewById<ClickableTextView>(R.id.aboutMySymetiaText).text = cmsContentReader.getMarkupText(ABOUT_MYTELTRA_TEXT).trimEnd()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_about_my_symetia
    }

    /**
     * This fixed tracking name stays apart from the localized screen name reported on load.
     */
    override fun getAppTrackingPageName(): String {
        return "about_mytelstra"
    }

    companion object {
        const val ABOUT_MYTELTRA_TEXT = "about_mytelstra_text"
    }
}
