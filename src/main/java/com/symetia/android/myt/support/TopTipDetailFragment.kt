/*
 * Shows one top tip passed in as a Parcelable argument: its header, its description, and an
 * advantages heading followed by one inflated row per advantage. A call-to-action navigates
 * according to the tip's learnMoreType. The fragment then requests the support_livechat CMS entry.
 * When that content arrives, it labels and wires the message-us button, which reports a click and
 * opens chat with the injected preferences.
 */
package com.symetia.android.myt.support

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import javax.inject.Inject

class TopTipDetailFragment : BaseFragment() {

    /**
     * Injected SharedPreferences, used here only when opening chat from the message-us button, so
     * it must be set before that button is tapped.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.help_top_tips)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tipData = arguments?.getParcelable<TopTips>(TIP_DATA_OBJECT)
        // The non-null assertion throws if the fragment was opened without a TopTips argument
        // under TIP_DATA_OBJECT.
        displayTipDetials(tipData!!)
        loadCms("support_livechat")
    }

    private fun displayTipDetials(tipData: TopTips) {
        requireView().findViewById<TextView>(R.id.topTipHeader).text = tipData.title
        requireView().findViewById<TextView>(R.id.topTipDescription).text = tipData.description
        requireView().findViewById<TextView>(R.id.advantagesHeader).text =
            tipData.advantages_heading
        populateTipAdvantages(tipData.advantages)
        requireView().findViewById<InformationLabelWithCtaView>(R.id.tipCtaView).apply {
            messageText = tipData.ctaInfo
            ctaLabel = tipData.ctaText
            setCtaOnClickListener(View.OnClickListener {
                // The when has no else branch, so any learnMoreType other than the three constants
                // leaves the tap without effect.
                when (tipData.learnMoreType) {
                    SERVICES_LINK -> findNavController().navigateWithAnim(R.id.servicesDest)
                    OFFERS_LINK -> findNavController().navigateWithAnim(R.id.offersDest)
                    PAYMENT_HISTORY_LINK -> findNavController().navigateWithAnim(
                        R.id.paymentHistoryDest
                    )
                }
            })
        }
    }

    private fun populateTipAdvantages(tipAdvantages: Array<String>) {
        // Advantages are inserted in order right after the advantages header
        var position =
            requireView().findViewById<LinearLayout>(R.id.container)
                .indexOfChild(requireView().findViewById<TextView>(R.id.advantagesHeader)) + 1
        // Example: if the header is child 2 of the container, the first advantage goes to index 3
        // and the second to 4, since position is incremented after each insert; an empty array
        // adds nothing.
        tipAdvantages.forEach {
            // With a null parent, the row's root layout attributes are not turned into layout
            // params, so addView gives it the container's defaults.
            val inflater = LayoutInflater.from(context).inflate(
                R.layout.view_top_tip_advantages,
                null
            )
            inflater.findViewById<TextView>(R.id.advantageText).text = it
            requireView().findViewById<LinearLayout>(R.id.container).addView(inflater, position++)
        }
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // The button label comes from EvdeDexUtil, so it is set only after CMS content has
        // arrived.
        setUpMessageUsButton()
    }

    private fun setUpMessageUsButton() {
        requireView().findViewById<ButtonView>(R.id.messageUsButton).title =
            EvdeDexUtil.getChatLabel(this)
        requireView().findViewById<ButtonView>(R.id.messageUsButton).setOnClickListener {
            // The click is reported with the top-tips screen title as its screen name before chat
            // is opened.
            omnitureHelper.reportClick(
                screenName = resources.getString(R.string.help_top_tips),
                componentName = "startchat"
            )
            LaunchUtil.openChat(preferences, this@TopTipDetailFragment, EntrySection.GET_HELP_TOP_TIPS)
        }
    }

    override fun getAppTrackingPageName(): String {
        return "top_tip_details"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_support_top_tips_details
    }

    companion object {
        const val TIP_DATA_OBJECT = "tip_data_object"
        private const val SERVICES_LINK = "SERVICES"
        private const val OFFERS_LINK = "OFFERS"
        private const val PAYMENT_HISTORY_LINK = "PAYMENT_HISTORY"
    }
}
