/*
 * Shows a full-screen modal whose header, sub-header and two body texts come from string
 * resources, with the body chosen by a boolean argument. getLayoutResourceId gives the base class
 * its layout, and onViewCreated fills that layout's views. A load event is reported from onCreate,
 * before any view exists.
 */
package com.symetia.android.myt.serviceplan.addons

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.ModalBaseFragment
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

class FindOutMoreFragment: ModalBaseFragment() {
    companion object {
        const val IS_FIND_OUT_MORE_FRAGMENT = "is_findMoreInfoView_key"
        /**
         * Argument key read in onViewCreated; when true, the shapeable speed and description are
         * shown.
         */
        const val IS_SHAPEABLE = "is_shapeable_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the event is reported once each time the fragment is created, not
        // on every view re-creation.
        omnitureHelper.reportLoad(screenName = "Used all your data? No worries")

    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_find_out_more

    override fun getAppTrackingPageName(): String {
        return "find_out_more"
    }

    override fun shouldShowFullScreenDialog(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LottieAnimationView>(R.id.findOutMoreIcon).show()
        requireView().findViewById<TextView>(R.id.findOutMoreHeader).text = getString(R.string.find_out_more_header)
        requireView().findViewById<TextView>(R.id.findOutMoreSubHeader).text = getString(R.string.find_out_more_sub_header)
        // With no arguments or no IS_SHAPEABLE key, the safe-call yields null, which is not true,
        // so the non-shapeable branch is taken.
        if (arguments?.getBoolean(IS_SHAPEABLE) == true) {
            // piece_of_mind is a format string; the speed text is inserted as its argument, and
            // only that argument and the description differ between branches.
            requireView().findViewById<TextView>(R.id.findOutMoreText).text = getString(R.string.piece_of_mind, getString(R.string.shapeable_data_speed))
            requireView().findViewById<TextView>(R.id.findOutMoreDescription).text = ViewUtils.getHtmlText(getString(R.string.piece_of_mind_description))
        } else {
            requireView().findViewById<TextView>(R.id.findOutMoreText).text = getString(R.string.piece_of_mind, getString(R.string.non_shapeable_data_speed))
            requireView().findViewById<TextView>(R.id.findOutMoreDescription).text = ViewUtils.getHtmlText(getString(R.string.no_piece_of_mind_description))
        }
    }
}
