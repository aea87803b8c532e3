/*
 * Key names for the query map passed to payment history requests and createCacheKey.
 */
package com.symetia.android.myt.services.model.bills

object PaymentHistoryQueryParam {
    const val ACCOUNTUUID = "accountUuid"
    const val ENDDATE = "endDate"
    const val STARTDATE = "startDate"
}
