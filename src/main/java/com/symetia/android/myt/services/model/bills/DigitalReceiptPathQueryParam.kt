/*
 * Names the digital receipt request's parameters; RECEIPTNUMBER also forms the cache key
 * placeholder.
 */
package com.symetia.android.myt.services.model.bills

object DigitalReceiptPathQueryParam {
    const val RECEIPTNUMBER = "receiptNumber"
    const val CUSTOMERUUID = "accountUuid"
}
