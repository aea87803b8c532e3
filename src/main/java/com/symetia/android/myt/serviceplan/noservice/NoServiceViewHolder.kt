/*
 * Fills the dashboard card shown when the user has no active services. It reuses the shared card
 * layout with the service name, ID, manage button and divider hidden. It offers two actions: a
 * chat button that opens chat through LaunchUtil with the given preferences, and a shop button
 * that opens a CMS-configured link in a custom tab.
 */
package com.symetia.android.myt.serviceplan.noservice

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.messaging.EntrySection
import com.symetia.android.myt.messaging.EvdeDexUtil
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.support.LaunchUtil
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.util.ViewUtils

class NoServiceViewHolder(itemView: View, baseFragment: BaseFragment, private val preference: SharedPreferences) :
    DashboardViewHolder(itemView, baseFragment, true) {

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        // These views belong to a real service, so they are hidden on this card.
        ViewUtils.hide(
            itemView.findViewById<TextView>(R.id.serviceName),
            itemView.findViewById<TextView>(R.id.serviceId),
            itemView.findViewById<ButtonView>(R.id.manageServiceButton),
            itemView.findViewById<View>(R.id.dividerView)
        )

        // The button label comes from EvdeDexUtil and is not a fixed string.
        itemView.findViewById<ButtonView>(R.id.chatUsButton)
            .setTitle(EvdeDexUtil.getChatLabel(baseFragment))

        itemView.findViewById<ButtonView>(R.id.chatUsButton).setOnClickListener {
            // Passing EntrySection.NO_ACTIVE_SERVICES tags the chat as started from this
            // no-services card.
            LaunchUtil.openChat(
                preference,
                baseFragment,
                EntrySection.NO_ACTIVE_SERVICES
            )
        }

        itemView.findViewById<ButtonView>(R.id.shopNowButton).setOnClickListener {
            // When the fragment has no context, the tap does nothing.
            baseFragment.context?.let { context: Context ->
                context.loadCustomTab(
                    baseFragment.cmsContentReader.get("services_shop_now_link")
                )
            }
        }
    }

    override fun getContentLayoutResourceId(): Int = R.layout.no_service_card_layout
}
