/*
 * Feeds a fixed list of shared-group rows to SharedGroupInternalViewHolder. Each row is inflated
 * from the shared-service item layout with the account id given at construction, and every bind
 * passes that row's entry with the same group-suspension flag and display type. Nothing changes
 * after construction, so callers swap in a new adapter to change rows or settings.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment

class SharedServicesAdapter constructor(
    private val sharedServices: List<Any>, private val billingAccountId: String,
    private val groupSuspended: Boolean, private val usageDisplayType: UsageDisplayType,
    private val baseFragment: BaseFragment
) : RecyclerView.Adapter<SharedGroupInternalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedGroupInternalViewHolder {
        return SharedGroupInternalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_shared_services_dashboard_item,
                parent,
                false
            ), billingAccountId, baseFragment
        )
    }

    override fun onBindViewHolder(holderGroup: SharedGroupInternalViewHolder, position: Int) {
        holderGroup.bind(sharedServices[position], groupSuspended, usageDisplayType)
    }

    override fun getItemCount() = sharedServices.size
}
