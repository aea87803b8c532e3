/*
 * Dashboard card for a home phone service that supplies its own content layout. On bind it casts
 * the card data to Service and wires the manage button to navigate to the subscription detail
 * destination, passing a bundle built from that service's id. It then runs the base holder's
 * suspended-service check.
 */
package com.symetia.android.myt.serviceplan.homeservice

import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView

internal class HomeServiceViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment, true) {
    override fun getContentLayoutResourceId() = R.layout.home_phone_service_card_layout

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        // Throws ClassCastException if the card's data is not a Service.
        val service = dashboardCardVO.data as Service
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            (baseFragment as Fragment).findNavController().navigateWithAnim(
                R.id.subscriptionMobileServiceDetailDest, FragmentUtil.createBundle(service.serviceId)
            )
        }
        when {
            // The branch is empty, so only the call's own effects matter, and its Boolean result
            // changes nothing here.
            checkServiceSuspendedAndShowErrors(service) -> {}
        }
    }
}
