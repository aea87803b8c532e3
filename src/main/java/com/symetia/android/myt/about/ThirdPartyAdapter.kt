/*
 * Shows third-party library entries in a RecyclerView, with one fixed header row at position 0 and
 * one row per library after it. getItemViewType chooses header or item from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills item rows from
 * libraryList at position minus one. getItemCount adds one for the header.
 */
package com.symetia.android.myt.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class ThirdPartyAdapter(private val libraryList: List<ThirdPartyLibrary>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0 marks the header row and 1 marks every library row; getItemViewType and
     * onCreateViewHolder both depend on these values.
     */
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val libraryView = LayoutInflater.from(parent.context)
                .inflate(R.layout.third_party_library_header, parent, false)
            Header(libraryView)
        } else {
            val libraryView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_third_party_library, parent, false)
            ThirdPartyHolder(libraryView)
        }
    }

    /**
     * Header holders are skipped because their layout has no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThirdPartyHolder) {
            // Position 0 is the header, so items are offset by one
            val library = libraryList[position - 1]
            holder.title.text = library.title
            library.copyrights?.let {
                holder.copyright.show()
                holder.copyright.text = it
            } ?: holder.copyright.hide()

            holder.copyrightInfo.text = library.copyrightsInfo
            // The last library sits at position libraryList.size. For example, 3 libraries fill
            // positions 1 to 3, so only position 3 hides its separator.
            if (position == libraryList.size) {
                holder.itemSeparator.hide()
            } else {
                holder.itemSeparator.show()
            }
        }

    }

    override fun getItemCount(): Int {
        return libraryList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class ThirdPartyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val copyright: TextView = view.findViewById(R.id.copyright)
        val copyrightInfo: TextView = view.findViewById(R.id.copyrightDetails)
        val itemSeparator: View = view.findViewById(R.id.separator)
    }

    /**
     * Holds the static header layout, which needs no view references.
     */
    inner class Header(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
