/*
 * A single shared mutable holder of bill display state, so readers see whatever was last written.
 */
package com.symetia.android.myt.bills

object BillStatusAndStyle {
    var status: String = ""
    var style: BillStyles = BillStyles.DEFAULT
    var copyText: String = ""
    var dateViewVisible = true
    var creditViewVisible = false
    var payBtnText: String = ""
    var groupHideFirstBill = true
}
