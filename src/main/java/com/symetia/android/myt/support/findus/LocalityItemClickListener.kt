/*
 * Callback for a tapped locality row; the item may be null.
 */
package com.symetia.android.myt.support.findus

import com.symetia.android.myt.services.model.LocalityDetail

interface LocalityItemClickListener {
    fun onLocalityItemClick(item: LocalityDetail?)
}
