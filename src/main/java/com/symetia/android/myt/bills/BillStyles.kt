/*
 * Colors for bill styles.
 */
package com.symetia.android.myt.bills

import android.graphics.Color
import com.symetia.android.myt.R

enum class BillStyles(val color: Int) {
    BLUE(R.color.billing_page_blue),
    RED(R.color.billing_page_red),
    GREEN(R.color.billing_page_green),
    /**
     * BLUE, RED and GREEN carry color resource ids, while DEFAULT carries Color.BLACK as a direct
     * color value.
     */
    DEFAULT(Color.BLACK)
}
