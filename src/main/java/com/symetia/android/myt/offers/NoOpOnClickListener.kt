/*
 * Supplies a click listener whose onClick does nothing at all.
 */
package com.symetia.android.myt.offers

import android.view.View

internal object NoOpOnClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
