/*
 * Process-wide mutable holder pairing a resource id with a content description.
 */
package com.symetia.android.myt.bills

object CardTypeDescription {

    var resourceId : Int = 0

    var contentDescription: String = ""
}
