/*
 * Plain view holder; the adapter looks up child views on each bind.
 */
package com.symetia.android.myt.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopTipsHolder(view: View) : RecyclerView.ViewHolder(view) {
}
