/*
 * Binds the last-updated text. itemView is cast to LastUpdatedStatusView, so the holder's root
 * view must be that type.
 */
package com.symetia.android.myt.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.views.LastUpdatedStatusView

class LastUpdatedStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(lastUpdatedText: String) {
        (itemView as LastUpdatedStatusView).setLastUpdatedText(lastUpdatedText)
    }
}
