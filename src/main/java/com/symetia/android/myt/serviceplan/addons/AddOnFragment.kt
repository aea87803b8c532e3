/*
 * Shows one add-on in a modal window, driven entirely by the AddonVO passed in its arguments under
 * FragmentUtil.PARAM_DATA. onCreateView reads that value first. The inherited getters then supply
 * the layout, icon, title, text and animation from it. onViewCreated fills in the subscription
 * fields and wires the action button to report a click and open the add-on url. When the add-on is
 * not active, it switches to the available-add-on message instead.
 */
package com.symetia.android.myt.serviceplan.addons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

class AddOnFragment : ModalWindowBaseFragment() {

    /**
     * Set only in onCreateView, and every getter below reads it, so none of them may run before
     * that; reading a lateinit property earlier throws.
     */
    private lateinit var addOn: AddonVO

    override fun getLayoutId() = addOn.layoutId

    override fun getActionButtonText() = addOn.actionButtonText

    override fun getIcon() = addOn.icon

    override fun getTitle() = addOn.title

    override fun getAnimation() = addOn.animation

    override fun getAppTrackingPageName(): String = "addon"

    override fun shouldShowIcon(): Boolean = true
    override fun shouldShowTitle(): Boolean = true
    override fun shouldEnableActionButton(): Boolean = addOn.enableActionButton
    override fun shouldShowMessage(): Boolean = true

    override fun getMessage(): String = resources.getString(addOn.addonMessage)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // This must come before super.onCreateView, which may call the getters. A missing or
        // wrong-typed argument makes the cast throw.
        addOn = arguments?.get(FragmentUtil.PARAM_DATA) as AddonVO
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionName = requireView().findViewById<TextView>(R.id.subscriptionName)
        subscriptionName.text = addOn.subscriptionName
        val changeSubscriptionMessage = requireView().findViewById<TextView>(R.id.changeSubscriptionMessage)
        changeSubscriptionMessage.text = getString(R.string.change_subscription_message, addOn.title)

        requireView().findViewById<ButtonView>(R.id.modalActionButton).setOnClickListener {
            // The title replaces the placeholder case-sensitively, so a title of Sports gives
            // "call to action tap on the Sports screen".
            omnitureHelper.reportClick("call to action tap on the ScreenNamePlaceholder screen".replace(
                    "ScreenNamePlaceholder",
                    addOn.title, false), null, addOn.title, "call to action", null,
                    StringUtils.sha1("0491570156"), null)
            ViewUtils.redirectToExternalLink(requireContext(), addOn.url)
        }

        // An inactive add-on has no current subscription to show, so the subscription and change
        // views are hidden and the available message, formatted with the title, takes their place.
        if (!addOn.isActive) {
            requireView().findViewById<TextView>(R.id.availableAddOnMessage).show()
            requireView().findViewById<TextView>(R.id.availableAddOnMessage).text =
                    resources.getString(addOn.availableAddOnMessage, addOn.title)
            ViewUtils.hide(requireView().findViewById<TextView>(R.id.subscriptionTitle),
                    requireView().findViewById<TextView>(R.id.subscriptionName),
                    requireView().findViewById<TextView>(R.id.changesTitle),
                    requireView().findViewById<TextView>(R.id.changeSubscriptionMessage))
        }
    }
}
