/*
 * Holds a RecyclerView item view without adding any behaviour of its own.
 */
package com.symetia.android.myt.offers

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OffersServicesHolder(view: View) : RecyclerView.ViewHolder(view)
