/*
 * Binds one locality search result into a list row: the display address goes into the name field,
 * and state plus postcode go into the address field. Distance and store-type icon views are hidden
 * for these rows. A tap on the row passes the bound detail back to the supplied listener.
 */
package com.symetia.android.myt.support.findus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.LocalityDetail
import com.symetia.android.myt.views.util.ViewUtils

@Suppress("UnnecessaryVariable")
class LocalityViewHolder(
    private val findUsBaseFragment: FindUsBaseFragment,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(localityDetail: LocalityDetail?, itemClickListener: LocalityItemClickListener) {
        itemView.findViewById<TextView>(R.id.storeNameView).text = localityDetail?.address?.display
        itemView.findViewById<TextView>(R.id.storeAddressView).text =
            "${localityDetail?.address?.state} ${localityDetail?.address?.postcode}"
        // Locality rows have no distance or store type to show, so both views are hidden on every
        // bind.
        ViewUtils.hide(
            itemView.findViewById<TextView>(R.id.distanceView),
            itemView.findViewById<ImageView>(R.id.storeTypeIconView)
        )
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Captures the localityDetail given to this bind, which may be null, so each
                // rebind replaces the listener with one for the new item.
                itemClickListener.onLocalityItemClick(localityDetail)
            }
        })
    }
}
