/*
 * Binds a bundle card: after the shared dashboard binding, it treats the card's data as a
 * ServiceBundle and shows that bundle's name in the bundleName text view.
 */
package com.symetia.android.myt.serviceplan

import android.view.View
import android.widget.TextView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.ServiceBundle

class BundleNameViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment, true) {

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        // This is an unchecked cast, so card data of any other type throws here.
        val serviceBundle = dashboardCardVO.data as ServiceBundle
        val bundleName = itemView.findViewById<TextView>(R.id.bundleName)
        bundleName.text = serviceBundle.name
    }
}
