/*
 * Backs a RecyclerView list of localities. Each row inflates the shared store list-item layout,
 * and LocalityViewHolder fills it from the LocalityDetail at that position and wires in the click
 * listener.
 */
package com.symetia.android.myt.support.findus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.LocalityDetail

class FindUsLocalityAdapter(
    private val findUsBaseFragment: FindUsBaseFragment,
    private val localities: List<LocalityDetail>?,
    private val itemClickListener: LocalityItemClickListener
) : RecyclerView.Adapter<LocalityViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalityViewHolder {
        return LocalityViewHolder(
            findUsBaseFragment,
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_findus_stores_listitem,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The list is nullable but unwrapped with !!, so the adapter must only be built with a
        // non-null list or this throws on first layout.
        return localities!!.size
    }

    override fun onBindViewHolder(holder: LocalityViewHolder, position: Int) {
        holder.bind(localities!![position], itemClickListener)
    }
}
