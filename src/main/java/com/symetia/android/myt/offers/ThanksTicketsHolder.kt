/*
 * Plain view holder with no cached views; the adapter finds the card view during each bind.
 */
package com.symetia.android.myt.offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ThanksTicketsHolder(
    view: View
) : RecyclerView.ViewHolder(view)
